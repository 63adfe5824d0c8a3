package app.topics

// A topics request: a is the ads SDK name.
class a_2(@JvmField val a: String)

package app.topics

// A topics request for the named ads SDK.
class TopicsRequest(@JvmField val adsSdkName: String)

package app.topics

// The topics of a response, in its order.
data class b_2(val topics: List<c_2>)

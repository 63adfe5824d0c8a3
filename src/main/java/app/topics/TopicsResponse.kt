package app.topics

// The topics of a response, in its order.
data class TopicsResponse(val topics: List<Topic>)

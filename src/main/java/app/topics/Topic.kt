package app.topics

// One topic: its id, taxonomy version and model version.
data class Topic(val topicId: Int, val taxonomyVersion: Long, val modelVersion: Long)

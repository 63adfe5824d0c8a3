package app.topics

// One topic: its id, taxonomy version and model version.
data class c_2(val topicId: Int, val taxonomyVersion: Long, val modelVersion: Long)

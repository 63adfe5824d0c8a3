package app.topics

import A.d_2
import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import kotlinx.coroutines.suspendCancellableCoroutine

// Khởi tạo class TopicsFetcher trừu tượng, chấp nhận một đối tượng TopicsManager như là đối số
abstract class TopicsFetcher(@JvmField val topicsManager: TopicsManager) {

  // Lấy chủ đề bằng cách tạo một yêu cầu từ đối tượng request
  open suspend fun getTopics(request: TopicsRequest): TopicsResponse = buildRequest(request).let { topicsRequest ->
    // Tạm dừng và chờ kết quả từ phương thức getTopics của topicsManager
    suspendCancellableCoroutine<GetTopicsResponse> { cont ->
      topicsManager.getTopics(topicsRequest, Runnable::run, d_2(cont))
    }.let { response ->
      // Chuyển đổi kết quả thành danh sách các chủ đề và trả về như một đối tượng kết quả
      response.topics.map { t ->
        with(t) {
          // Copies id, taxonomy version and model version into Topic in that order. The list keeps
          // the response order and is empty when the response holds no topics.
          Topic(topicId, taxonomyVersion, modelVersion)
        }
      }.let { topics ->
        TopicsResponse(topics)
      }
    }
  }

  // Xây dựng yêu cầu từ đối tượng request
  open fun buildRequest(request: TopicsRequest): GetTopicsRequest = GetTopicsRequest.Builder()
    .setAdsSdkName(request.adsSdkName)
    .build()
}

package app.socket.event

/**
 * Socket 이벤트에서 파싱된 데이터가 공통적으로 지원해야 하는 기능들을 정의
 */
sealed interface Payload

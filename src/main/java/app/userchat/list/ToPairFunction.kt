package app.userchat.list

/**
 * 두 값을 [Pair] 로 묶는 람다
 */
internal val toPair: suspend (String, Boolean) -> Pair<String, Boolean> = ::Pair

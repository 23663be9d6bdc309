package app.cache

fun String.wsToHttp(): String = if (this.startsWith("ws")) this.replaceFirst("ws", "http") else this

fun String.httpToWs(): String = if (this.startsWith("http")) this.replaceFirst("http", "ws") else this

package app.util.crypto

import java.security.MessageDigest

/**
 * Each byte becomes two lowercase hex digits, so the result is twice the array length.
 */
fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }

/**
 * Hashes the string's UTF-8 bytes and returns 32 lowercase hex characters.
 */
fun String.toMD5(): String {
    val digest = MessageDigest.getInstance("MD5")
    val digested = digest.digest(toByteArray())
    return digested.toHex()
}

/*
 * Computes MD5 and SHA-1 digests of files, byte arrays and strings, HMAC-SHA1 and HMAC-SHA256 of
 * string messages, and hex or Base64 forms of the results. Each public function only picks an
 * algorithm name and delegates to one of the two private getDigest overloads or to getHmac. Those
 * helpers turn NoSuchAlgorithmException and InvalidKeyException into IOException, so callers catch
 * a single checked type. Strings become bytes with the platform default charset before hashing.
 */
package diagnose

import android.util.Base64
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object CryptoUtil {
    /**
     * Lookup table for toHexString: index 0..15 maps to one lowercase hex character.
     */
    private val HEX_DIGITS = charArrayOf(
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    )

    @Throws(IOException::class)
    @JvmStatic
    private fun getDigest(algorithm: String, file: File): ByteArray {
        val digest = try {
            MessageDigest.getInstance(algorithm)
        } catch (e: NoSuchAlgorithmException) {
            throw IOException(e)
        }
        // Reads the file in 32768-byte (64 * 512) chunks, so large files are hashed without being
        // loaded whole.
        val buffer = ByteArray(64 * 512)
        FileInputStream(file).use { input ->
            var r = input.read(buffer)
            while (r != -1) {
                // Only the first r bytes of each read go to the digest, since the last chunk is
                // usually partial.
                digest.update(buffer, 0, r)
                r = input.read(buffer)
            }
        }
        return digest.digest()
    }

    @Throws(IOException::class)
    @JvmStatic
    private fun getHmac(algorithm: String, message: String, key: String): ByteArray {
        try {
            val mac = Mac.getInstance(algorithm)
            // The key string's bytes serve directly as the raw MAC key, under the same algorithm
            // name as the Mac.
            mac.init(SecretKeySpec(key.toByteArray(), algorithm))
            return mac.doFinal(message.toByteArray())
        } catch (e: NoSuchAlgorithmException) {
            throw IOException(e)
        } catch (e: InvalidKeyException) {
            throw IOException(e)
        }
    }

    @Throws(IOException::class)
    @JvmStatic
    fun getMd5(file: File): ByteArray {
        return getDigest("MD5", file)
    }

    @JvmStatic
    fun ByteArray.toHexString(): String {
        return StringBuilder().apply {
            for (byte in this@toHexString) {
                // The mask is needed because toInt() sign-extends: byte 0xFF is -1, and -1 shr 4
                // is still -1, so masking to 15 yields "ff"; byte 0x3A yields "3a".
                append(HEX_DIGITS[(byte.toInt() shr 4) and 0x0F])
                append(HEX_DIGITS[byte.toInt() and 0x0F])
            }
        }.toString()
    }

    @Throws(IOException::class)
    @JvmStatic
    fun getMd5(bytes: ByteArray): ByteArray {
        return getDigest("MD5", bytes)
    }

    @Throws(IOException::class)
    @JvmStatic
    fun getMd5(data: String): ByteArray {
        return getDigest("MD5", data.toByteArray())
    }

    @Throws(IOException::class)
    @JvmStatic
    private fun getDigest(algorithm: String, bytes: ByteArray): ByteArray {
        val digest = try {
            MessageDigest.getInstance(algorithm)
        } catch (e: NoSuchAlgorithmException) {
            throw IOException(e)
        }
        return digest.digest(bytes)
    }

    @Throws(IOException::class)
    @JvmStatic
    fun getHmacSha1(msg: String, key: String): ByteArray {
        return getHmac("HmacSHA1", msg, key)
    }

    @Throws(IOException::class)
    @JvmStatic
    fun getHmacSha256(msg: String, key: String): ByteArray {
        return getHmac("HmacSHA256", msg, key)
    }

    @Throws(IOException::class)
    @JvmStatic
    fun getSha1(data: String): ByteArray {
        return getDigest("SHA-1", data.toByteArray())
    }

    @JvmStatic
    fun ByteArray.toBase64(): String {
        // NO_WRAP keeps the output on one line with no trailing newline.
        return Base64.encodeToString(this, Base64.NO_WRAP)
    }
}

/*
 * Uploads files to a storage server over signed HTTP requests, either as one PUT or as a multipart
 * sequence. Each public call builds its own OkHttp request and records the signed headers and
 * query parameters in sorted maps. sign turns those maps into the Authorization value, the
 * optional security token is added, and the call runs on the calling thread with retries. A
 * multipart upload takes multipartInit for an upload id, then uploadPart for each part (or
 * listParts to recover ETags already stored), then completeMultipartUpload with the ETags in part
 * order. The pull-parser helpers turn the server's XML replies into an upload id or an ETag array.
 */
package tddiag.upload

import android.net.Uri
import android.os.SystemClock
import android.util.Xml
import androidx.annotation.WorkerThread
import com.tencent.tddiag.protocol.TmpCosSecretInfo
import diagnose.CryptoUtil
import diagnose.CryptoUtil.toBase64
import diagnose.CryptoUtil.toHexString
import diagnose.DiagnoseHelper
import diagnose.Logger
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.File
import java.io.IOException
import java.io.StringReader
import java.io.StringWriter
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.TimeUnit

object CosUploader {

    val DATE_FORMAT = SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.ENGLISH)

    /**
     * Sends the whole file in one PUT to cosPath.
     */
    @WorkerThread
    fun simpleUpload(ticket: TmpCosSecretInfo, cosPath: String, file: File) {
        Logger.logInfo(TAG_COS, "simple upload of $cosPath")
        // Keys are lowercased and kept sorted, so the signed header line and q-header-list list
        // the headers in the same order.
        val headerMap = TreeMap<String, String>()
        val builder = Request.Builder().url(cosPath)
        val uri = Uri.parse(cosPath)
        val host = uri.host ?: throw IOException("Invalid url $cosPath")
        val path = uri.path ?: throw IOException("Invalid url $cosPath")
        // Host is signed but not set on the builder, because OkHttp derives the Host header from
        // the URL itself.
        addHeader("Host", host, null, headerMap)
        addHeader("Content-Type", "application/zip", builder, headerMap)
        addHeader("Content-Length", file.length().toString(), builder, headerMap)
        // Base64 of the MD5 digest of the whole file. The file is read here and read again when
        // the body is sent, so its content must not change in between.
        addHeader("Content-MD5", CryptoUtil.getMd5(file).toBase64(), builder, headerMap)
        // There are no query parameters, so the parameter line of the string to sign is empty.
        val auth = sign("put", path, null, headerMap, ticket)
        builder.header("Authorization", auth)
        // The token header is added after signing, so it is not in the signed header list.
        if (!ticket.securityToken.isNullOrEmpty()) {
            builder.header("x-cos-security-token", ticket.securityToken!!)
        }
        builder.put(RequestBody.create(null, file))

        // call
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(RetryInterceptor(3))
            .build()
        // execute blocks the thread. RetryInterceptor resends after I/O errors and after failed
        // responses outside 400..499, up to 3 times, waiting 5, 10 and 15 seconds.
        val response = client.newCall(builder.build()).execute()
        response.use {
            if (response.isSuccessful) {
                Logger.logInfo(TAG_COS, "simple upload finish")
                return
            }
            // Any non-2xx response ends in an IOException that carries the status code and the
            // body text.
            val code = response.code()
            val rsp = response.body()?.use { body ->
                body.string()
            }
            throw IOException("simple upload error code=$code rsp=$rsp")
        }
    }

    /**
     * Starts a multipart upload of cosPath and returns its upload id.
     */
    @WorkerThread
    fun multipartInit(ticket: TmpCosSecretInfo, cosPath: String): String {
        Logger.logInfo(TAG_COS, "init multipart upload of $cosPath")
        val headerMap = TreeMap<String, String>()
        val paramMap = TreeMap<String, String>()
        // The bare uploads flag in the URL is signed as uploads= with an empty value.
        val url = "$cosPath?uploads"
        addParam("uploads", "", paramMap)
        val builder = Request.Builder().url(url)
        val uri = Uri.parse(cosPath)
        val host = uri.host ?: throw IOException("Invalid url $cosPath")
        val path = uri.path ?: throw IOException("Invalid url $cosPath")
        addHeader("Host", host, null, headerMap)
        addHeader("Content-Type", "application/zip", builder, headerMap)
        val auth = sign("post", path, paramMap, headerMap, ticket)
        builder.header("Authorization", auth)
        if (!ticket.securityToken.isNullOrEmpty()) {
            builder.header("x-cos-security-token", ticket.securityToken!!)
        }
        // POST with an empty body. The reply body carries the upload id in XML.
        builder.post(RequestBody.create(null, ByteArray(0)))

        // call
        val client = OkHttpClient.Builder()
            .addInterceptor(RetryInterceptor(3))
            .build()
        val response = client.newCall(builder.build()).execute()
        response.use {
            val rsp = response.body()?.use { body ->
                body.string()
            }
            // A 2xx response with an empty body is also treated as a failure.
            if (response.isSuccessful && !rsp.isNullOrEmpty()) {
                return parseUploadId(rsp)
            }
            val code = response.code()
            throw IOException("init multipart error code=$code rsp=$rsp")
        }
    }

    /**
     * Lists the parts already stored for uploadId. It returns an array of etagCount slots, indexed
     * by part number minus one, with null where a part is not listed.
     */
    @WorkerThread
    fun listParts(
        ticket: TmpCosSecretInfo,
        cosPath: String,
        uploadId: String,
        etagCount: Int
    ): Array<String?> {
        Logger.logInfo(TAG_COS, "list multipart upload")
        val headerMap = TreeMap<String, String>()
        val paramMap = TreeMap<String, String>()
        val url = "$cosPath?uploadId=$uploadId"
        addParam("uploadId", uploadId, paramMap)
        val builder = Request.Builder().url(url)
        val uri = Uri.parse(cosPath)
        val host = uri.host ?: throw IOException("Invalid url $cosPath")
        val path = uri.path ?: throw IOException("Invalid url $cosPath")
        addHeader("Host", host, null, headerMap)
        addHeader("Content-Type", "application/zip", builder, headerMap)
        val auth = sign("get", path, paramMap, headerMap, ticket)
        builder.header("Authorization", auth)
        if (!ticket.securityToken.isNullOrEmpty()) {
            builder.header("x-cos-security-token", ticket.securityToken!!)
        }
        builder.get()

        // call
        val request = builder.build()
        val client = OkHttpClient.Builder()
            .addInterceptor(RetryInterceptor(3))
            .build()
        val call = client.newCall(request)
        val response = call.execute()
        response.use {
            val rsp = response.body()?.use { body ->
                body.string()
            }
            if (response.isSuccessful && !rsp.isNullOrEmpty()) {
                // parse response
                return parseEtagList(rsp, etagCount)
            }
            val code = response.code()
            throw IOException("list multipart error code=$code rsp=$rsp")
        }
    }

    /**
     * Sends one part's bytes as part partId of uploadId and returns the ETag response header.
     * completeMultipartUpload needs that ETag later.
     */
    @WorkerThread
    fun uploadPart(
        ticket: TmpCosSecretInfo,
        cosPath: String,
        uploadId: String,
        partId: String,
        part: ByteArray,
    ): String {
        Logger.logInfo(TAG_COS, "upload part $partId of $cosPath")
        val start = SystemClock.elapsedRealtime()
        val headerMap = TreeMap<String, String>()
        val paramMap = TreeMap<String, String>()
        val url = "$cosPath?partNumber=$partId&uploadId=$uploadId"
        // Both query parameters are signed. The TreeMap orders them partnumber then uploadid, the
        // same order that q-url-param-list uses.
        addParam("partNumber", partId, paramMap)
        addParam("uploadId", uploadId, paramMap)
        val builder = Request.Builder().url(url)
        val uri = Uri.parse(cosPath)
        val host = uri.host ?: throw IOException("Invalid url $cosPath")
        val path = uri.path ?: throw IOException("Invalid url $cosPath")
        addHeader("Host", host, null, headerMap)
        addHeader("Content-Type", "application/zip", builder, headerMap)
        addHeader("Content-Length", part.size.toString(), builder, headerMap)
        // The MD5 covers only this part's bytes, not the whole file.
        addHeader("Content-MD5", CryptoUtil.getMd5(part).toBase64(), builder, headerMap)
        val auth = sign("put", path, paramMap, headerMap, ticket)
        builder.header("Authorization", auth)
        if (!ticket.securityToken.isNullOrEmpty()) {
            builder.header("x-cos-security-token", ticket.securityToken!!)
        }
        builder.put(RequestBody.create(null, part))

        // call
        val request = builder.build()
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(RetryInterceptor(3))
            .build()
        val call = client.newCall(request)
        val response = call.execute()
        response.use {
            // Success needs both a 2xx status and a non-empty ETag header. A 2xx response without
            // one falls through to the error below.
            if (response.isSuccessful) {
                // parse response
                val etag = response.header("ETag").orEmpty()
                if (etag.isNotEmpty()) {
                    Logger.logInfo(
                        TAG_COS,
                        "upload part finish $partId cost ${SystemClock.elapsedRealtime() - start}ms"
                    )
                    return etag
                }
            }
            val code = response.code()
            val rsp = response.body()?.use { body ->
                body.string()
            }
            throw IOException("upload part error code=$code rsp=$rsp")
        }
    }

    /**
     * Finishes the upload by posting an XML list that pairs each ETag with its part number.
     */
    @WorkerThread
    fun completeMultipartUpload(
        ticket: TmpCosSecretInfo,
        cosPath: String,
        uploadId: String,
        etagList: Array<String?>
    ) {
        Logger.logInfo(TAG_COS, "complete multipart upload of $cosPath")
        val headerMap = TreeMap<String, String>()
        val paramMap = TreeMap<String, String>()
        val url = "$cosPath?uploadId=$uploadId"
        addParam("uploadId", uploadId, paramMap)
        val builder = Request.Builder().url(url)
        val uri = Uri.parse(cosPath)
        val host = uri.host ?: throw IOException("Invalid url $cosPath")
        val path = uri.path ?: throw IOException("Invalid url $cosPath")
        addHeader("Host", host, null, headerMap)
        addHeader("Content-Type", "application/xml", builder, headerMap)
        val body = StringWriter().use { writer ->
            val serializer = Xml.newSerializer()
            serializer.setOutput(writer)
            serializer.startDocument("utf-8", null)
            serializer.startTag(null, "CompleteMultipartUpload")
            // Part numbers are the array index plus one, so etagList[0] is part 1. For ["a","b"]
            // the body holds PartNumber 1 with ETag a and PartNumber 2 with ETag b.
            for ((i, etag) in etagList.withIndex()) {
                serializer.startTag(null, "Part")
                    .startTag(null, "PartNumber")
                    .text((i + 1).toString()).endTag(null, "PartNumber")
                    .startTag(null, "ETag")
                    .text(etag).endTag(null, "ETag")
                    .endTag(null, "Part")
            }
            serializer.endTag(null, "CompleteMultipartUpload")
            serializer.endDocument()
            writer.flush()
            writer.toString()
        }
        addHeader("Content-Length", body.length.toString(), builder, headerMap)
        // Length and MD5 are computed from the finished XML string, which is the same string later
        // sent as the body.
        addHeader("Content-MD5", CryptoUtil.getMd5(body).toBase64(), builder, headerMap)
        val auth = sign("post", path, paramMap, headerMap, ticket)
        builder.header("Authorization", auth)
        if (!ticket.securityToken.isNullOrEmpty()) {
            builder.header("x-cos-security-token", ticket.securityToken!!)
        }
        builder.post(RequestBody.create(null, body))

        // call
        val request = builder.build()
        val client = OkHttpClient.Builder()
            .addInterceptor(RetryInterceptor(3))
            .build()
        val call = client.newCall(request)
        val response = call.execute()
        response.use {
            if (response.isSuccessful) {
                Logger.logInfo(
                    TAG_COS,
                    "upload multipart finish"
                )
                return
            }
            val code = response.code()
            val rsp = response.body()?.use { body ->
                body.string()
            }
            throw IOException("complete multipart error code=$code rsp=$rsp")
        }
    }

    /**
     * Builds the Authorization value. The string to sign holds the method, path, sorted encoded
     * params and sorted encoded headers, each followed by a newline, and it is SHA-1 hashed. src
     * wraps that hash with keyTime. A key derived from keyTime and the secret key then signs src
     * with HMAC-SHA1.
     */
    private fun sign(
        method: String,
        path: String,
        paramMap: TreeMap<String, String>?,
        headerMap: TreeMap<String, String>,
        ticket: TmpCosSecretInfo
    ): String {
        // keyTime is start;end, with server time as the start and the ticket's expiry as the end.
        // The same value fills both q-sign-time and q-key-time.
        val keyTime = "${DiagnoseHelper.getServerTime()};${ticket.expiredTime}"
        Logger.logDebug(TAG_COS, "keyTIme=$keyTime")
        val formatString = buildString {
            append(method).append('\n')
            append(path).append('\n')
            // Example: partNumber 2 and uploadId u1 give partnumber=2&uploadid=u1. A null map
            // gives an empty line.
            append(paramMap?.map { "${it.key}=${it.value}" }?.joinToString("&").orEmpty())
                .append('\n')
            // Example for a part upload:
            // content-length=5&content-md5=...&content-type=application%2Fzip&host=h. Values
            // appear URL-encoded because addHeader encoded them.
            append(headerMap.map { "${it.key}=${it.value}" }.joinToString("&")).append('\n')
        }
        Logger.logDebug(TAG_COS, "formatString=$formatString")
        val formatSha1 = CryptoUtil.getSha1(formatString).toHexString()
        Logger.logDebug(TAG_COS, "formatSha1=$formatSha1")
        val src = "sha1\n$keyTime\n$formatSha1\n"
        Logger.logDebug(TAG_COS, "src=$src")
        // secretKey must be non-null, or this line throws NullPointerException.
        val signKey = CryptoUtil.getHmacSha1(keyTime, ticket.secretKey!!).toHexString()
        val signature = CryptoUtil.getHmacSha1(src, signKey).toHexString()
        Logger.logDebug(TAG_COS, "signature=$signature")
        // The key lists are joined with ';' in the same sorted order the lines of the string to
        // sign used.
        val paramKeys = paramMap?.keys?.joinToString(";").orEmpty()
        Logger.logDebug(TAG_COS, "paramKeys=$paramKeys")
        val headerKeys = headerMap.keys.joinToString(";")
        Logger.logDebug(TAG_COS, "headerKeys=$headerKeys")
        return buildString {
            append("q-sign-algorithm=").append("sha1").append('&')
            append("q-ak=").append(ticket.secretId).append('&')
            append("q-sign-time=").append(keyTime).append('&')
            append("q-key-time=").append(keyTime).append('&')
            append("q-header-list=").append(headerKeys).append('&')
            append("q-url-param-list=").append(paramKeys).append('&')
            append("q-signature=").append(signature)
        }
    }

    /**
     * Records a header for signing with a lowercase key and a URL-encoded value. A null builder
     * means the header is signed but not sent, as with Host. A repeated key overwrites the earlier
     * value, both in the map and on the builder.
     */
    private fun addHeader(
        key: String,
        value: String,
        builder: Request.Builder?,
        headerMap: TreeMap<String, String>
    ) {
        builder?.header(key, value)
        headerMap[key.lowercase()] = URLEncoder.encode(value, "UTF-8")
    }

    /**
     * Treats query parameters the way addHeader treats headers. They only feed the signature,
     * since each URL is built separately.
     */
    private fun addParam(
        key: String,
        value: String,
        toMap: TreeMap<String, String>
    ) {
        toMap[key.lowercase()] = URLEncoder.encode(value, "UTF-8")
    }

    /**
     * Returns the text of the first UploadId element. An empty or missing value, malformed XML or
     * a read error all end in one IOException that includes the XML.
     */
    @Throws(IOException::class)
    fun parseUploadId(xml: String): String {
        try {
            val xmlPullParser = Xml.newPullParser()
            xmlPullParser.setInput(StringReader(xml))
            var eventType = xmlPullParser.eventType
            loop@ while (eventType != XmlPullParser.END_DOCUMENT) {
                when (eventType) {
                    XmlPullParser.START_TAG -> when (xmlPullParser.name) {
                        "UploadId" -> {
                            // Only text directly after the start tag counts. An UploadId element
                            // that holds anything else stops the search.
                            if (xmlPullParser.next() == XmlPullParser.TEXT) {
                                return xmlPullParser.text.takeUnless { it.isNullOrEmpty() }
                                    ?: break@loop
                            } else {
                                break@loop
                            }
                        }
                    }
                }
                eventType = xmlPullParser.next()
            }
        } catch (ignore: XmlPullParserException) {
        } catch (ignore: IOException) {
        }
        throw IOException("parse uploadId error $xml")
    }

    /**
     * Fills slot n-1 with the ETag of part n and leaves parts absent from the listing as null. For
     * example, etagCount 3 with parts 1 and 3 listed gives [e1, null, e3]. A later entry with the
     * same part number overwrites an earlier one.
     */
    private fun parseEtagList(xml: String, etagCount: Int): Array<String?> {
        val array = arrayOfNulls<String>(etagCount)
        for (i in (0 until etagCount)) {
            array[i] = null
        }
        try {
            val xmlPullParser = Xml.newPullParser()
            xmlPullParser.setInput(StringReader(xml))
            var eventType = xmlPullParser.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                when (eventType) {
                    XmlPullParser.START_TAG -> when (xmlPullParser.name) {
                        "Part" -> {
                            val (partNumber, etag) = parsePart(xmlPullParser)
                            // An out-of-range number or an empty ETag rejects the whole listing.
                            // parsePart reports its failures as part number 0 or an empty ETag, so
                            // they are rejected here too.
                            if (partNumber < 1 || partNumber > etagCount || etag.isEmpty()) {
                                throw IOException("parse upload list error")
                            }
                            array[partNumber - 1] = etag
                        }
                    }
                }
                eventType = xmlPullParser.next()
            }
        } catch (ignore: XmlPullParserException) {
            // Only XML errors are converted here. The IOException thrown above propagates
            // unchanged.
            throw IOException("parse upload list error")
        }
        return array
    }


    /**
     * Reads from the shared parser up to the Part end tag, so the caller's loop resumes after this
     * element. Fields that are not found stay 0 and empty.
     */
    private fun parsePart(xmlPullParser: XmlPullParser): Pair<Int, String> {
        var partNumber = 0
        var etag = ""

        // PartNumber
        // ETag
        try {
            var eventType = xmlPullParser.next()
            while (eventType != XmlPullParser.END_DOCUMENT) {
                when (eventType) {
                    XmlPullParser.START_TAG -> when (xmlPullParser.name) {
                        "PartNumber" -> {
                            if (xmlPullParser.next() == XmlPullParser.TEXT) {
                                // A non-numeric PartNumber throws NumberFormatException, which is
                                // caught below. That ends the read with the number left at 0.
                                partNumber = xmlPullParser.text.toInt()
                            }
                        }

                        "ETag" -> {
                            if (xmlPullParser.next() == XmlPullParser.TEXT) {
                                etag = xmlPullParser.text
                            }
                        }
                    }

                    XmlPullParser.END_TAG -> if (xmlPullParser.name == "Part") {
                        break
                    }
                }
                eventType = xmlPullParser.next()
            }

        } catch (ignore: XmlPullParserException) {
        } catch (ignore: IOException) {
        } catch (ignore: NumberFormatException) {
        }
        return Pair(partNumber, etag)
    }
}

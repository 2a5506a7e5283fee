/*
 * Runs a Play Integrity check against a backend and retries on failure. startCheckIntegrity either
 * resends a stored token that ElrinoToken still reports as valid, or prepares a
 * StandardIntegrityTokenProvider, requests a token bound to requestHash and posts it with keyID
 * and bundleId through Retrofit. A 2xx statusCode in the response stores the token in
 * SharedPreferences, while error codes go through handleServerError to a token retry, a verify
 * retry or a permanent stop via maxRequestReached. initialize must run first because it supplies
 * the application and header interceptor. startCheckIntegrity fills the lateinit context, keyID
 * and bundleId that callbacks and retries read.
 */
package app.integrity

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.widget.Toast
import com.elrino.integrity.model.ElrinoToken
import com.elrino.integrity.model.DataModel
import com.elrino.integrity.model.Result
import com.google.android.gms.tasks.Task
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.StandardIntegrityException
import com.google.android.play.core.integrity.StandardIntegrityManager
import com.google.gson.Gson
import network.integrity.IntegrityApi
import network.interceptor.RequestInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import text.util.TextTruncator
import java.util.concurrent.TimeUnit

class IntegrityChecker(){
    private val logTag = "IntegrityCheck"
    private val prefKey = "token_integrity"
    /**
     * Set by the prepareIntegrityToken success listener and read by requestIntegrityToken; it is
     * replaced on every token retry because each retry prepares again.
     */
    private var tokenProvider: StandardIntegrityManager.StandardIntegrityTokenProvider? = null
    private var headerInterceptor: Interceptor? = null
    private var baseUrl: String = "https://api.integrity.example/"
    private lateinit var context: Context
    private lateinit var keyID: String
    /**
     * When true, sendTokenToServer puts the token on the clipboard instead of calling the server,
     * so no verification, save or retry follows.
     */
    private  var copyTokenMode: Boolean = false
    private lateinit var bundleId: String
    /**
     * Attempt counters live as long as the instance: verifyRetryCount is never reset and
     * tokenRetryCount is reset only in handleServerError, so repeated startCheckIntegrity calls
     * share one retry budget.
     */
    private var tokenRetryCount = 0
    private val maxTokenRetries = 3
    private var verifyRetryCount = 0
    private val maxVerifyRetries = 3
    /**
     * Base step for linear backoff: attempt n waits retryDelayMs * n, so attempts 1 to 3 wait
     * 5000, 10000 and 15000 ms.
     */
    private val retryDelayMs = 5000

    /**
     * Nothing in this class clears it once set, so every later startCheckIntegrity call only logs
     * that the check is complete.
     */
    private var maxRequestReached = false
    private var showWarning = true

    private var integrityManager: StandardIntegrityManager? = null
    private var cloudProjectNumber: Long = 10
    private var requestHash: String = ""
    private var token: String = ""
    private var application: Application? = null
    /**
     * When true, startCheckIntegrity skips the stored token and asks Play Integrity for a new one.
     */
    private var forceRefresh = false
    companion object InstanceProvider {
        @Volatile
        private var instance: IntegrityChecker? = null

        /**
         * Synchronized so that concurrent first calls create one instance; later calls return that
         * same object.
         */
        @Synchronized
        fun get() : IntegrityChecker {
            if (instance == null) {
                instance = IntegrityChecker()
            }
            return instance!!
        }
    }

    /**
     * Must precede startCheckIntegrity: without an application, token loading, saving and provider
     * preparation are skipped, and sendTokenToServer dereferences headerInterceptor with !!.
     */
    fun initialize(
        application: Application,
        cloudProjectNumber: Long,
        requestHash: String,
        headerInterceptor: Interceptor,
        config: IntegrityConfig?,
        showWarning: Boolean
    ) {
        this.cloudProjectNumber = cloudProjectNumber
        this.requestHash = requestHash
        this.application = application
        this.headerInterceptor = headerInterceptor
        this.setShowWarning(showWarning)
    }
    fun setForceRefresh(forceRefresh: Boolean){
        this.forceRefresh = forceRefresh
    }
    fun setShowWarning(showWarning: Boolean){
        this.showWarning = showWarning
    }
    /**
     * The dialog and its analytics event appear only while showWarning is true; the numeric code
     * comes from a StandardIntegrityException in handleTokenError.
     */
    fun showErrorWarning(context: Context,bundleId: String, errorCode : Int){
        if(showWarning){
            AnalyticsLogger.logEvent(context, "integrity_show_warning")
            IntegrityErrorDialog(context, bundleId, "", errorCode).show()
        }
    }

    /**
     * Uses the same showWarning gate as showErrorWarning, passing the server's string code and 0
     * as the numeric code.
     */
    fun showUnlicensedWarning(context: Context,bundleId: String, errorCode : String){
        if(showWarning){
            AnalyticsLogger.logEvent(context, "integrity_show_warning")
            IntegrityErrorDialog(context, bundleId, errorCode, 0).show()
        }
    }

    /**
     * Falls back to an ElrinoToken with an empty token when initialize has not supplied an
     * application.
     */
    private fun loadSavedToken() : ElrinoToken{
        this.application?.let {
            // Reads the JSON that saveToken writes under prefKey in the same private integrity_app
            // preferences file.
            val shareInstance = it.getSharedPreferences("integrity_app", Context.MODE_PRIVATE)
            return ElrinoToken.fromJson(shareInstance.getString(prefKey,""))
        }
        return ElrinoToken("")
    }

    private fun saveToken(token: ElrinoToken) {
        Log.i(logTag, "update token integrity")
        // The in-memory token is updated first, so getToken reflects it even when no application
        // was given and nothing is persisted.
        this.token = token.token
        this.application?.let {
            val shareInstance = it.getSharedPreferences("integrity_app", Context.MODE_PRIVATE)
            shareInstance.edit().putString(prefKey, token.toJson()).apply()
        }
    }

    /**
     * Maps a server error code to one of three outcomes: stop for good by setting
     * maxRequestReached, fetch a fresh Play Integrity token via scheduleTokenRetry, or resend the
     * current token via scheduleVerifyRetry. Unknown codes take the verify path, including the
     * local server-error used for network and parse failures.
     */
    fun handleServerError(context: Context, errorCode: String, message: String?, bundleId: String) {
        // Handle error response
        Log.i(logTag, "handleErrorServer:$errorCode - $message")
        AnalyticsLogger.logEventWithBundle(context, "integrity_sever_result_error",Bundle().apply {
            putString("error_code",errorCode)
            putString("error_msg", TextTruncator.truncate(message))
        })
        when(errorCode){
            // Configuration errors end the check for good
            "bundleid.not-found", "api-key.not-found", "google-credentials.invalid-format" -> {
                maxRequestReached = true
                Toast.makeText(context, "Config integrity error: $errorCode", Toast.LENGTH_SHORT).show()
            }
            "integrity-token.unlicensed" -> {
                maxRequestReached = true
                showUnlicensedWarning(context, bundleId, errorCode)
            }
            "google-api.rate-limit-exceeded" -> {
                scheduleVerifyRetry()
            }
            "integrity-token.not-found", "google-api.invalid-paramters" ,"integrity-token.expired" -> {
                // quá max retry thì đếm lại
                if(tokenRetryCount >= maxTokenRetries && verifyRetryCount < maxVerifyRetries) {
                    // Example: after three failed token retries tokenRetryCount is 3; if
                    // verifyRetryCount is 1 it drops to 0, so scheduleTokenRetry makes it 1 and
                    // waits 5000 ms. Once verifyRetryCount reaches 3 no reset happens, the count
                    // passes the limit and maxRequestReached is set.
                    tokenRetryCount = 0
                }
                scheduleTokenRetry()
            }
            "api-key.not-active" -> {
                maxRequestReached = true
                Toast.makeText(context, "Config integrity error: $errorCode", Toast.LENGTH_SHORT).show()
            }
            "google-api.error" -> {
                scheduleVerifyRetry()
            }
            else -> {
                // Handle unknown error
                scheduleVerifyRetry()
            }
        }
    }

    /**
     * Creates a new StandardIntegrityManager and provider on every run, including each token
     * retry. Success chains straight into requestIntegrityToken, and failure goes to
     * handleTokenError, which schedules the next attempt. With no application it only logs
     * integrity_application_null and schedules nothing.
     */
    private fun requestStandardTokenProvider(context: Context, keyID: String, bundleId: String) {
        Log.i(logTag, "request getStandardTokenProvider")
        application?.let {
            AnalyticsLogger.logEvent(context, "integrity_get_token")
            integrityManager = IntegrityManagerFactory.createStandard(it)
            val standardIntegrityManager = integrityManager!!
            val requestBuilder = StandardIntegrityManager.PrepareIntegrityTokenRequest.builder()
                .setCloudProjectNumber(cloudProjectNumber)
            standardIntegrityManager.prepareIntegrityToken(requestBuilder.build())
                .addOnSuccessListener { tokenProvider ->
                    this.tokenProvider = tokenProvider
                    requestIntegrityToken(context, keyID, bundleId)
                }.addOnFailureListener {
                    handleTokenError(it)
                }
        }?:AnalyticsLogger.logEvent(context, "integrity_application_null")
    }

    /**
     * tokenProvider is non-null here because the only caller is the prepare success listener,
     * which assigns it just before the call. The token is bound to requestHash from initialize.
     */
    private fun requestIntegrityToken(context: Context, keyID: String, bundleId: String) {
        val integrityTokenRequest = StandardIntegrityManager.StandardIntegrityTokenRequest.builder()
            .setRequestHash(requestHash)
            .build()

        val integrityTokenResponse: Task<StandardIntegrityManager.StandardIntegrityToken> =
            tokenProvider!!.request(integrityTokenRequest)

        integrityTokenResponse.addOnSuccessListener {
            token = it.token()
            sendTokenToServer(context, keyID, bundleId, ElrinoToken(token))
        }.addOnFailureListener {
            handleTokenError(it)
        }
    }

    private fun handleResponseResult(result: Result?, token: ElrinoToken) {
        Log.d(logTag, "handleResponseResult: ${Gson().toJson(result)}")
        if(result != null) {
            // Verdict fields are logged whenever data is present, even when the statusCode signals
            // failure.
            result.data?.let {
                AnalyticsLogger.logEventWithBundle(context, "integrity_licensing_verdict", Bundle().apply {
                    putString("account_details", it.tokenPayloadExternal?.accountDetails?.appLicensingVerdict)
                    putString("app_integrity", it.tokenPayloadExternal?.appIntegrity?.appRecognitionVerdict)
                })
            }
        }

        // A null result fails this range test because null is not in 200..299, and is only logged:
        // no retry is scheduled and maxRequestReached stays unchanged.
        if(result?.statusCode in 200..299) {
            AnalyticsLogger.logEvent(context, "integrity_verify_success")
            saveToken(token)
        } else {
            if (result != null) {
                handleServerError(context, result.errorCode, result.message, bundleId)
            }else{
                Log.e(logTag, "handleResponseResult: result null")
            }
        }
    }

    /**
     * Reads the lateinit context and bundleId fields, so it relies on startCheckIntegrity having
     * run. count_error records tokenRetryCount before scheduleTokenRetry increments it, so the
     * first failure logs 0.
     */
    private fun handleTokenError(it: Exception?) {
        Log.e(logTag, "handleErrorToken:${it?.message} ")
        AnalyticsLogger.logEventWithBundle(context,"integrity_get_token_error",Bundle().apply {
            if(it != null){
                if(it is StandardIntegrityException){
                    putInt("error_code",it.errorCode)
                    showErrorWarning(context, bundleId,it.errorCode)
                }
                putInt("count_error",tokenRetryCount)
                putString("error_msg", TextTruncator.truncate(it.message))
            }
        })
        scheduleTokenRetry()
    }

    /**
     * Builds a new OkHttpClient and Retrofit for each send, so a setBaseUrl call takes effect on
     * the next attempt. Interceptors run in the order added, so the logger sees the request before
     * RequestInterceptor and headerInterceptor change it.
     */
    private fun sendTokenToServer(context: Context, keyID: String, bundleId: String,token: ElrinoToken) {
        AnalyticsLogger.logEvent(context, "integrity_send_token_to_server")
        Log.d(logTag, "send token to server")
        if(copyTokenMode){
            val clipboard: ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("text",token.token)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(context, "copy token success", Toast.LENGTH_SHORT).show()
        }else {
            // Request bodies carry the key and token, so only the request line is logged
            val logger = HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BASIC
            }
            val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(logger)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(RequestInterceptor())
                .addInterceptor(headerInterceptor!!)
                .build()


            val retrofit = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .build()
            // The body carries keyID, bundleId and the raw token string; the call is enqueued, so
            // this method returns before any outcome.
            val dm = DataModel(keyID, bundleId, token.token)
            retrofit.create(IntegrityApi::class.java).requestIntegrityToken(dm)
                .enqueue(object : Callback<Result> {
                    override fun onResponse(call: Call<Result>, response: Response<Result>) {
                        Log.d(logTag, "verifyToken success -- response code:${response.code()} --- msg:${response.message()} ")
                        // A 2xx HTTP reply is judged again by the statusCode in its body, while
                        // other replies are expected to carry a Result in errorBody, parsed with
                        // ResultTypeToken.
                        if (response.isSuccessful) {
                            handleResponseResult(response.body(), token)
                        } else {
                            try {
                                val resultTypeToken = ResultTypeToken().type
                                // Parse error response
                                val errorResponse: Result =
                                    Gson().fromJson(
                                        response.errorBody()?.string(),
                                        resultTypeToken
                                    )
                                handleServerError(
                                    context,
                                    errorResponse.errorCode,
                                    errorResponse.message,
                                    bundleId
                                )
                            } catch (e: Exception) {
                                // A body that cannot be parsed into Result is reported as
                                // server-error, which handleServerError sends down the verify
                                // retry path.
                                e.printStackTrace()
                                handleServerError(
                                    context,
                                    "server-error",
                                    e.message,
                                    bundleId
                                )
                            }
                        }
                    }

                    override fun onFailure(call: Call<Result>, t: Throwable) {
                        Log.d(logTag, "verifyToken onFailure: ${t.message}")
                        // Transport failures such as timeouts take the same server-error path, so
                        // the verify retry budget limits them.
                        handleServerError(context, "server-error", t.message, bundleId)
                    }
                })
        }
    }

    /**
     * The try covers only the synchronous start; failures inside task listeners, Retrofit
     * callbacks or posted retries happen later and are not caught here.
     */
    fun startCheckIntegrity(context: Context,keyID: String, bundleId: String) {
        Log.i(logTag, "startCheckIntegrity")
        try {
            this.context = context
            this.keyID = keyID
            this.bundleId = bundleId
            val value = loadSavedToken()
            if(!maxRequestReached) {
                // Example: if the stored token passes isTokenValid and forceRefresh is false, no
                // Play Integrity request is made and the stored token is sent for verification
                // again.
                if(value.isTokenValid() && !forceRefresh){
                    Log.i(logTag, "Old token is valid")
                    this.token = value.token
                    sendTokenToServer(context,keyID,bundleId,value)
                }else {
                    requestStandardTokenProvider(context, keyID, bundleId)
                }
            }else{
                Log.i(logTag, "check integrity is complete")
            }
        }catch (e: Exception){
            AnalyticsLogger.logEventWithBundle(context, "integrity_error", Bundle().apply {
                putString("error_msg", TextTruncator.truncate(e.message))
            })
            e.printStackTrace()
        }
    }

    fun setBaseUrl(baseUrl: String){
        this.baseUrl = baseUrl
    }

    /**
     * Returns the last token fetched, loaded or saved, or an empty string before any of those
     * happen.
     */
    fun getToken(): String{
        return this.token
    }

    /**
     * Linear backoff: calls 1, 2 and 3 post a new provider request on the main looper after 5000,
     * 10000 and 15000 ms; the fourth call instead sets maxRequestReached and logs the limit event.
     */
    private fun scheduleTokenRetry() {
        tokenRetryCount++
        if (tokenRetryCount <= maxTokenRetries) {
            Handler(context.mainLooper).postDelayed({
                requestStandardTokenProvider(context, keyID, bundleId)
            }, (retryDelayMs * tokenRetryCount).toLong()) // delay grows with each attempt
        } else {
            maxRequestReached = true
            //Firebase tracking
            AnalyticsLogger.logEvent(context,"integrity_get_token_max_request")
        }
    }

    /**
     * Has the same limit as scheduleTokenRetry, but resends the token held in the token field
     * instead of fetching a new one, so rate limits or server failures do not use up Play
     * Integrity requests.
     */
    private fun scheduleVerifyRetry() {
        verifyRetryCount++
        if (verifyRetryCount <= maxVerifyRetries) {
            Handler(context.mainLooper).postDelayed({
                sendTokenToServer(context, keyID, bundleId, ElrinoToken(token))
            }, (retryDelayMs * verifyRetryCount).toLong()) // delay grows with each attempt
        } else {
            maxRequestReached = true
            //Firebase tracking
            AnalyticsLogger.logEvent(context,"integrity_verify_token_max_request")
        }
    }

}

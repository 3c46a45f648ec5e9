/*
 * Manages a chat and support-desk session through the Sendbird UI kit, chat and desk SDKs, plus a
 * REST client for user records. init stores the variant, smiles flag and market type, starts the
 * SDKs, and then looks up the backend user: a missing user is created together with a desk
 * customer, and an existing one gets its push token registered and, if needed, its nickname
 * filled. connect signs in to the UI kit first and then authenticates with the desk, saving custom
 * customer fields before it reports success. Order channels use the URL "order-<id>". They are
 * found through a DataCache or the server, and getChannelIntent creates them when they are absent.
 * All state is held in mutable fields of this singleton, and the values set by init feed the
 * user-id prefixes, the channel title and the desk fields.
 */
package com.ixtatro.cs

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.ixtatro.cs.channel.SendBirdGroupChannelActivity
import com.ixtatro.cs.common.DataCache
import com.ixtatro.cs.webcalls.RestClientManager
import com.ixtatro.cs.webcalls.SendBirdConnectCallback
import com.ixtatro.cs.webcalls.models.SendBirdIdRequest
import com.ixtatro.cs.webcalls.models.SendBirdNicknameRequest
import com.ixtatro.cs.webcalls.models.SendBirdUserModel
import com.ixtatro.cs.webcalls.models.SendBirdUserRequest
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.user.User
import com.sendbird.desk.android.SendBirdDesk
import com.sendbird.desk.android.Ticket
import com.sendbird.ixtatro.R
import com.sendbird.uikit.SendbirdUIKit
import com.sendbird.uikit.adapter.SendbirdUIKitAdapter
import com.sendbird.uikit.interfaces.UserInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object SendBirdManager {

    /**
     * Set to true only by onInitSucceed or by setSendBirdInitialized. A failed init leaves it
     * unchanged.
     */
    private var isSendBirdInitialized = false
    /**
     * Passed to SendBirdDesk.authenticate in connectDesk. It starts as null.
     */
    private var accessToken: String? = null
    /**
     * Stays PICKER until init runs. It selects the "p_" or "s_" prefix in the id helpers, getUser
     * and getChannelTitle.
     */
    private var applicationVariant = ApplicationVariant.PICKER
    private var marketType = "MarketPlace"
    /**
     * Combined with marketType in the desk "market-type" field. With the defaults false and
     * "MarketPlace", the field becomes "ShopperApp_MarketPlace".
     */
    private var isSmiles = false

    /**
     * This list and closedTickets are handed out by reference through their getters. Nothing in
     * this object fills them.
     */
    private val tickets: ArrayList<Ticket> = ArrayList()
    private val closedTickets: ArrayList<Ticket> = ArrayList()
    /**
     * Keyed by the order id as a string, such as "77", not by the channel URL "order-77".
     */
    private val groupsCache = DataCache<GroupChannel>(30000L)
    /**
     * Every channel fetched from the server in findChannelWithOrder is added here. Nothing in this
     * object removes entries.
     */
    private val groupsHash = hashSetOf<GroupChannel>()

    /**
     * getActiveChannelUrls returns this list itself, so callers add and remove URLs directly.
     */
    private val activeChannelUrls: MutableList<String> = ArrayList()

    @JvmStatic
    fun addToken(context: Context, token: String?, userId: String, callback: GeneralCallback?) {
        // The backend id always gets the "s_" prefix whatever the variant, so userId "42" becomes
        // "s_42". The callback runs only when the response has a body. An empty body or a network
        // failure only logs.
        RestClientManager.getInstance(context).addToken(token, "s_$userId", object : Callback<SendBirdUserModel> {
            override fun onResponse(call: Call<SendBirdUserModel>, response: Response<SendBirdUserModel>) {
                if (response.body() != null) {
                    Log.d("SendBirdCycle", "Token added: $token, User: $userId")
                    callback?.onActionComplete()
                } else {
                    Log.d("SendBirdCycle", "Token added error: $token, User: $userId")
                }
            }

            override fun onFailure(call: Call<SendBirdUserModel>, t: Throwable) {
                Log.d("SendBirdCycle", "Token adding failed, User: $userId")
                Log.d("UserResponse", "fail")
            }
        })
    }

    @JvmStatic
    fun connect(callback: SendBirdConnectCallback) {
        // The catch only covers exceptions thrown synchronously by connect. Errors reported
        // through the lambda reach onNotConnected through the else branch instead.
        try {
            SendbirdUIKit.connect { user, e ->
                if (e == null) {
                    // Desk authentication starts only after the UI kit connection succeeds,
                    // because it uses the connected user's id.
                    connectDesk(user, callback)
                } else {
                    Log.e("SendBirdManager", "SendBirdUIKit.connect Exception:${e.localizedMessage}")
                    e.printStackTrace()
                    callback.onNotConnected()
                }
            }
        } catch (exception: Exception) {
            callback.onNotConnected()
        }
    }

    @Throws(Exception::class)
    private fun connectDesk(user: User?, callback: SendBirdConnectCallback) {
        // When user is null, nothing runs and the callback gets neither onConnected nor
        // onNotConnected.
        user?.let {
            SendBirdDesk.authenticate(it.userId, accessToken) { e ->
                if (e != null) {
                    Log.e("SendBirdManager", "SendBirdDesk.authenticate Exception:${e.localizedMessage}")
                    e.printStackTrace()
                    callback.onNotConnected()
                } else {
                    // onConnected fires only once these fields are saved. For example, PICKER with
                    // isSmiles true and marketType "MarketPlace" sends app "Picker",
                    // User_SmilesSDK "true" and market-type "Smiles_MarketPlace".
                    SendBirdDesk.setCustomerCustomFields(
                        mapOf(
                            "app" to (if (applicationVariant == ApplicationVariant.PICKER) "Picker" else "Shopper"),
                            "platform" to "Android",
                            "User_SmilesSDK" to isSmiles.toString(),
                            "market-type" to ((if (isSmiles) "Smiles" else "ShopperApp") + "_" + marketType),
                        )
                    ) { e2 ->
                        if (e2 == null) {
                            callback.onConnected()
                        } else {
                            callback.onNotConnected()
                        }
                    }
                }
            }
        }
    }

    @JvmStatic
    private fun createChannel(userId: Long, orderId: Long, lambda: (GroupChannel?) -> Unit) {
        // For orderId 77, this builds URL "order-77" and name "Order: 77", which is the URL form
        // that findChannelWithOrder fetches and getOrderIdFromUrl parses. The single member id
        // comes from createUserIdForChannel.
        val params = GroupChannelCreateParams().apply {
            userIds = mutableListOf(createUserIdForChannel(userId, applicationVariant))
            channelUrl = "order-$orderId"
            name = "Order: $orderId"
            isDistinct = false
            isPublic = true
        }
        GroupChannel.createChannel(params) { groupChannel, e ->
            if (e == null) {
                // The result of the metadata write is ignored, and lambda is called right away
                // without waiting for it.
                groupChannel!!.createMetaData(mapOf("orderId" to orderId.toString())) { _, _ ->
                }
                lambda(groupChannel)
            } else {
                lambda(null)
            }
        }
    }

    private fun createUser(context: Context, user: UserInfo, token: String?) {
        // Both nickname and profileUrl must be non-null here, or the !! throws before any request
        // is sent. The id gets the same prefix that getUser looks up.
        val request = SendBirdUserRequest(
            createUserIdForUserInfo(user.userId, applicationVariant),
            user.nickname!!,
            user.profileUrl!!,
        )
        // The push token is added only after the server returns a body for the new user, and only
        // if the token is non-empty.
        RestClientManager.getInstance(context).createUser(request,
            object : Callback<SendBirdUserModel?> {
                override fun onFailure(call: Call<SendBirdUserModel?>, t: Throwable) {
                    Log.d("SendBirdCycle", "User created failed, User: s_${user.userId}")
                    Log.d("UserResponse", "fail")
                }

                override fun onResponse(call: Call<SendBirdUserModel?>, response: Response<SendBirdUserModel?>) {
                    if (response.body() != null) {
                        Log.d("SendBirdCycle", "User created, User: s_${user.userId}")
                        if (!TextUtils.isEmpty(token)) {
                            addToken(context, token!!, user.userId, null)
                        }
                    } else {
                        Log.d("SendBirdCycle", "User created error, User: s_${user.userId}")
                    }
                }
            })
    }

    private fun createCustomer(context: Context, user: UserInfo) {
        // The customer id always uses the "s_" prefix, whatever the variant.
        val request = SendBirdIdRequest("s_${user.userId}")
        RestClientManager.getInstance(context).createCustomer(request, object : Callback<SendBirdUserModel?> {
            override fun onResponse(call: Call<SendBirdUserModel?>, response: Response<SendBirdUserModel?>) {
                response.body()
            }

            override fun onFailure(call: Call<SendBirdUserModel?>, t: Throwable) {
                Log.d("UserResponse", "fail")
            }
        })
    }

    /**
     * Turns the numeric id into a string and reuses the String overload.
     */
    private fun createUserIdForChannel(userId: Long, applicationVariant: ApplicationVariant): String {
        return createUserIdForChannel("$userId", applicationVariant)
    }

    /**
     * SHOPPER maps to "p_" and every other variant to "s_", so 42 under SHOPPER becomes "p_42".
     * This is the reverse of createUserIdForUserInfo.
     */
    private fun createUserIdForChannel(userId: String, applicationVariant: ApplicationVariant): String {
        return "${if (applicationVariant == ApplicationVariant.SHOPPER) "p_" else "s_"}$userId"
    }

    /**
     * SHOPPER maps to "s_" and every other variant to "p_", so "42" under PICKER becomes "p_42".
     * The UI kit adapter and updateUser use this form.
     */
    private fun createUserIdForUserInfo(userId: String, applicationVariant: ApplicationVariant): String {
        return "${if (applicationVariant == ApplicationVariant.SHOPPER) "s_" else "p_"}$userId"
    }

    private fun deleteToken(context: Context, token: String, userId: String, idLoggingIn: String, callback: GeneralCallback) {
        // The token itself is used only in log text, because deletion is requested by the
        // "s_"-prefixed user id alone.
        RestClientManager.getInstance(context).deleteToken("s_$userId", object : Callback<SendBirdUserModel> {
            override fun onResponse(call: Call<SendBirdUserModel>, response: Response<SendBirdUserModel>) {
                if (response.body() != null) {
                    Log.d("SendBirdCycle", "Token deleted: $token, User: $userId")
                } else {
                    Log.d("SendBirdCycle", "Token deleting error, User: $userId")
                }
                // Chat disconnects after any server response, with or without a body. On a network
                // failure, the callback completes without disconnecting.
                SendbirdChat.disconnect {
                    Log.d("SendBirdCycle", "Disconnected")
                    callback.onActionComplete()
                }
            }

            override fun onFailure(call: Call<SendBirdUserModel>, t: Throwable) {
                Log.d("UserResponse", "fail")
                Log.d("SendBirdCycle", "Token deleting failed, User: $userId")
                callback.onActionComplete()
            }
        })
    }

    @JvmStatic
    fun disconnect(context: Context, token: String, idLoggingIn: String, idLoggingOut: String, callback: GeneralCallback) {
        // Deletes the token of the user logging out, then disconnects and calls back as
        // deleteToken describes.
        deleteToken(context,token, idLoggingOut, idLoggingIn, callback)
    }

    @JvmStatic
    fun findChannelWithOrder(orderId: Long, callback: (GroupChannel?) -> Unit) {
        val id = orderId.toString()
        val url = "order-$orderId"
        // On a cache hit, the callback runs synchronously and no request is made.
        val cached = groupsCache.get(id)
        if (cached != null) {
            callback(cached)
        } else {
            GroupChannel.getChannel(url) { groupChannel, e ->
                groupChannel?.let {
                    groupsCache.put(id, it)
                    Log.d("SendBirdManager", "findChannelWithOrder: $id : Group: $it")
                    groupsHash.add(it)
                }
                callback(groupChannel)
            }
        }
    }

    @JvmStatic
    fun getActiveChannelUrls(): MutableList<String> {
        return activeChannelUrls
    }

    @JvmStatic
    fun getChannelIntent(context: Context, userId: Long, orderId: Long, lambda: (Intent?, GroupChannel?) -> Unit) {
        // Connects on every call before looking up or creating the order channel.
        connect(object : SendBirdConnectCallback {
            override fun onConnected() {
                findChannelWithOrder(orderId) { channel ->
                    if (channel != null) {
                        lambda(
                            SendBirdGroupChannelActivity.getIntent(context, channel.name, channel.url),
                            channel
                        )
                    } else {
                        // When no channel exists, one is created. If creation also fails, lambda
                        // receives (null, null).
                        createChannel(userId, orderId) { channel ->
                            if (channel != null) {
                                lambda(
                                    SendBirdGroupChannelActivity.getIntent(context, channel.name, channel.url),
                                    channel
                                )
                            } else {
                                lambda(null, null)
                            }
                        }
                    }
                }
            }

            override fun onNotConnected() {
                // When the connection fails, only a toast is shown and lambda is never called.
                Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
            }
        })
    }

    @JvmStatic
    fun getChannelTitle(orderId: Long): String {
        // For order 77 under SHOPPER, this gives "Order: 77_shopper". It differs from the name
        // "Order: 77" that createChannel gives a new channel.
        return "Order: $orderId${if (applicationVariant == ApplicationVariant.SHOPPER) "_shopper" else "_picker"}"
    }

    @JvmStatic
    private fun getUser(context: Context, user: UserInfo, token: String?) {
        RestClientManager.getInstance(context).getUser(
            "${if (applicationVariant == ApplicationVariant.PICKER) "p_" else "s_"}${user.userId}",
            object : Callback<SendBirdUserModel?> {
                override fun onFailure(call: Call<SendBirdUserModel?>, t: Throwable) {
                    Log.d("UserResponse", "fail")
                }

                override fun onResponse(call: Call<SendBirdUserModel?>, response: Response<SendBirdUserModel?>) {
                    // When the user is found, its token is registered if present, and the body
                    // then goes on to the nickname check below.
                    val responseUser = if (response.body() != null) {
                        Log.d("SendBirdCycle", "User found! ${response.body()!!.userId}")
                        if (!TextUtils.isEmpty(token)) {
                            addToken(context, token!!, user.userId, null)
                        }
                        response.body()
                    } else {
                        Log.d("SendBirdCycle", "User not found!")
                        // When the user is not found, the user and the customer are requested in
                        // parallel. The early return skips the nickname check.
                        createUser(context, user, token)
                        createCustomer(context, user)
                        return
                    }
                    // The nickname is updated only when the server's nickname is null or empty and
                    // the local nickname is non-empty.
                    if (TextUtils.isEmpty(responseUser!!.nickname.orEmpty()) && !TextUtils.isEmpty(user.nickname)) {
                        updateUser(context, user.nickname!!, createUserIdForUserInfo(user.userId, applicationVariant))
                    }
                }
            })
    }

    @JvmStatic
    fun init(
        applicationVariant: ApplicationVariant,
        isSmiles: Boolean,
        marketType: String,
        token: String?,
        context: Context,
        userInfo: UserInfo,
    ) {
        this.accessToken = accessToken
        this.applicationVariant = applicationVariant
        this.isSmiles = isSmiles
        this.marketType = marketType
        SendbirdUIKit.init(object : SendbirdUIKitAdapter {
            override fun getAppId(): String {
                return "YOUR_SENDBIRD_APP_ID"
            }

            // Returning null here means the UI kit connects without an access token.
            override fun getAccessToken(): String? {
                return null
            }

            override fun getUserInfo(): UserInfo {
                return object : UserInfo {
                    override fun getUserId(): String {
                        // Prefixes the caller's id with the variant passed to init, so "42" under
                        // SHOPPER becomes "s_42".
                        return createUserIdForUserInfo(userInfo.userId, applicationVariant)
                    }

                    override fun getNickname(): String? {
                        return userInfo.nickname
                    }

                    override fun getProfileUrl(): String? {
                        return userInfo.profileUrl
                    }
                }
            }

            override fun getInitResultHandler(): InitResultHandler {
                return object : InitResultHandler {
                    override fun onMigrationStarted() {
                    }

                    override fun onInitFailed(e: SendbirdException) {
                    }

                    /**
                     * Only success changes the flag. onMigrationStarted and onInitFailed do
                     * nothing.
                     */
                    override fun onInitSucceed() {
                        // init successful.
                        isSendBirdInitialized = true
                    }
                }
            }
        }, context)
        SendBirdDesk.init()
        Log.d("SendBirdCycle", "in-app user initiated")
        // The user lookup starts right away, without waiting for the UI kit init result.
        getUser(context, userInfo, token)
    }

    @JvmStatic
    fun isSendBirdInitialized(): Boolean {
        return isSendBirdInitialized
    }

    @JvmStatic
    fun setSendBirdInitialized(isSendBirdInitialized: Boolean) {
        // Lets callers overwrite the flag that onInitSucceed sets.
        this.isSendBirdInitialized = isSendBirdInitialized
    }

    private fun updateUser(context: Context, userName: String, userId: String) {
        // Sends only the new nickname, addressed by the already-prefixed userId.
        val request = SendBirdNicknameRequest(userName)
        RestClientManager.getInstance(context).updateUser(request, userId, object : Callback<SendBirdUserModel?> {
            override fun onResponse(call: Call<SendBirdUserModel?>, response: Response<SendBirdUserModel?>) {
                response.body()
            }

            override fun onFailure(call: Call<SendBirdUserModel?>, t: Throwable) {
                Log.d("UserResponse", "fail")
            }
        })
    }

    fun getApplicationVariant(): ApplicationVariant {
        return applicationVariant
    }

    fun getClosedTickets(): ArrayList<Ticket> {
        return closedTickets
    }

    fun getOrderIdFromUrl(url: String): Long {
        return try {
            // replace removes every "order-" in the string, so "order-77" gives 77. A value with
            // no digits, or too large for a Long, makes toLong throw, and 0L is returned.
            url.replace("order-", "").toLong()
        } catch (e: Exception) {
            0L
        }
    }

    fun getTickets(): ArrayList<Ticket> {
        return tickets
    }

    fun isSmiles() = isSmiles

    fun updateChannelList() {
        // Posts a new NotificationUpdate with no payload to the shared event bus.
        BusProvider.getInstance().eventBus.post(NotificationUpdate())
    }
}

/*
 * Shared constants for the network layer: header names, device type codes, endpoint paths, content
 * types and HTTP status numbers. The endpoint paths are the relative values given to the @POST
 * annotations of the service interfaces, so changing one here changes the request path for every
 * method that uses it.
 */
package com.velvera.cityrush.network.api

object APis {
    /**
     * Names of the request headers, not their values.
     */
    const val HEADER_CURRENCY = "currency"
    const val HEADER_LANGUAGE = "language"
    const val HEADER_PACKAGE_NAME = "packageName"
    const val HEADER_DEBUG_MODE = "testMode"
    const val HEADER_SESSION = "authcode"
    const val HEADER_VERSION = "version"
    /**
     * Device types are strings, so they go into request bodies or headers as text.
     */
    const val DEVICE_TYPE_ANDROID = "0"
    const val DEVICE_TYPE_IOS = "1"
    const val SOCIAL_LOGIN = "uuli"

    //Api Endpoints
    const val REGISTER_DEVICE = "loginEstablished"
    /**
     * Each path is relative and is joined to the Retrofit base URL.
     */
    const val ADD_FIRST_TIME_PROFILE = "populateUser"
    const val GET_USER = "getUser"
    const val UPDATE_USER_PROFILE = "changeUserFieldEstablished"
    const val UPLOAD_USER_PHOTO = "uploadUserPhotoEstablished"
    const val GET_WORLDS_NETWORK = "getAllStreetsFromUser"
    const val CREATE_NEW_STREET = "createNetwork"
    const val GET_USERS_WORLD_INFO = "updateCreditsWorld"
    const val GET_MASTER = "getAllStatesAndCities"
    const val GAME_SESSION_INFO = "gameSessionInfo"
    const val UNLOCK_NEW_STATE = "buyState"
    const val UPGRADE_BOOSTER = "upgradeBooster"
    const val UPGRADE_CITY = "upgradeCity"
    const val GET_NOTIFICATION = "getUserNotificationsEstablished"
    const val SAVE_LINK_GENERATED = "saveReferralLinkEstablished"
    const val GET_REFERRAL_USERS = "getReferralForUser"
    const val REGISTER_FCM_TOKEN = "registerForNotificationEstablished"
    const val WITHDRAW_AMOUNT = "requestMoneyWithdraw"
    const val GET_WITHDRAW_OPTION = "getWithdrawedOptions"
    const val SEND_FEEDBACK = "sendMessageEstablished"
    const val GET_MY_WITHDRAW_HISTORY = "getMyWithdrawHistory"
    const val GET_WITHDRAW_HISTORY_DETAILS = "getDetailedWithdrawHistory"
    /**
     * Unlike the relative paths around them, these two are complete URLs to documents.
     */
    const val GET_TERMS_CONDITIONS =
        "https://policies.example/general-terms-and-conditions.pdf"
    const val GET_PRIVACY_POLICY =
        "https://policies.example/privacy-policy.pdf"
    const val UPLOAD_USER_MEDIA_URL = "uploadUserPhotoWithUrl"
    const val GET_TIME_REWARD = "getTimeReward"
    const val START_TIMER = "startTimer"
    const val END_TIMER = "endTimer"
    const val CAN_WATCH_DAILY_VIDEO = "canWatchVideo"
    /**
     * The content type header name and its two possible values, JSON and form encoded.
     */
    const val CONTENT_TYPE = "Content-Type"
    const val CONTENT_TYPE_VALUE = "application/json"
    const val CONTENT_TYPE_VALUE_XXX = "application/x-www-form-urlencoded"
    /**
     * Authorization header name and bearer prefix, plus the query key name for a token.
     */
    const val HEADER_AUTHORIZATION = "Authorization"
    const val BEARER = "Bearer"
    const val QUERY_AUTHORIZATION = "api_token"
    const val SWITCH_WORLD = "switchWorld"
    const val PAIR_USER_BETWEEN_APP = "pairUsersBetweenApps"
    const val SET_REFERRAL_LINK = "setMyReferralEstablished"
    const val ASSOCIATE_USER = "associateUser"
    const val VERSION_CHECK = "checkVersionEstablished"
    /**
     * An Int among the string constants, so it cannot be used as a path.
     */
    const val USER_INFO_ALREADY_LOGGED = 1001


    /**
     * Paths for reward and video requests.
     */
    const val GET_DAILY_GIFT = "getPresentReward"
    const val WATCH_VIDEO_FOR_CHANGE = "watchVideoForChance"
    const val DOUBLE_COINS = "watchVideoForDoubleCoins"
    const val KEEP_RATING = "watchVideoToKeepRating"


    //Response Codes
    const val RESPONSE_OK = 200
    /**
     * Status numbers follow HTTP numbering.
     */
    const val RESPONSE_CREATED = 201
    const val RESPONSE_ERROR = 400
    const val RES_UNAUTHORIZED = 401
    const val RES_BLOCKED = 402
    const val RES_FORBIDDEN = 403
    const val RES_NOT_FOUND = 404
    const val RES_SERVER_ERROR = 500

}

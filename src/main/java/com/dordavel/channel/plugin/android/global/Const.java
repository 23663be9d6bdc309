/*
 * Central table of constants shared across the plugin: activity request and result codes, Intent
 * extra keys, JSON and socket field names, HTTP header names, format strings for user agents,
 * thumbnails, durations and links, two regular expressions, reserved list primary keys, and the
 * string values of server-side enums. It holds no state and no methods. Every member is static
 * final, and all except the language array are compile-time constants, which Java inlines into the
 * code that uses them. Values are matched by exact string or number, so changing one breaks any
 * peer still using the old value.
 */
package com.dordavel.channel.plugin.android.global;

@SuppressWarnings("unused")
public class Const {

    /**
     * The REQUEST_ codes in this class (21, 902, 903, 3000, 3001, 4000, 4001, 5001, 999998) are
     * all distinct, so a result handler can tell them apart by equality alone; keep any new one
     * distinct too.
     */
    public final static int REQUEST_CHAT = 21;

    /**
     * Result codes are a separate namespace from request codes, so 22, 23 and RESULT_PHOTO (12)
     * need only differ from each other and from the Activity result constants -1, 0 and 1, which
     * they do.
     */
    public static final int RESULT_CHAT_OPEN_NEW_CHAT = 22;
    public static final int RESULT_CHAT_BLOCK_ERROR = 23;

    public static final int REQUEST_PHOTO = 902;
    /**
     * One apart from REQUEST_PHOTO, so the two photo requests come back to a handler as
     * distinguishable results.
     */
    public static final int REQUEST_PHOTO_TIRAMISU = 903;
    public final static int RESULT_PHOTO = 12;

    public static final int REQUEST_TAKE_PHOTO = 3000;
    public static final int REQUEST_PHOTO_ALBUM = 3001;
    public static final int REQUEST_WEB_VIEW_FILE_UPLOAD = 4000;
    public static final int REQUEST_FILE_PICKER = 4001;

    public static final int REQUEST_CHANGE_LANGUAGE = 5001;

    public static final int REQUEST_PUSH_MESSAGE = 999998;

    /**
     * Intent extras are looked up by exact key string, so the writer and reader of each key below
     * must both use these constants; if one side changes a value, the getter on the other side
     * quietly returns its default instead of the data.
     */
    public static final String REQUEST_CODE_INTENT_KEY = "REQUEST_CODE_INTENT_KEY";

    /**
     * Written as a literal rather than read from a Context, so it always names this library's
     * package and never the host app's.
     */
    public static final String PACKAGE_NAME = "com.dordavel.channel.plugin.android";
    public static final String PHOTO_INTENT_KEY = "PHOTO_INTENT_KEY";

    public static final String EXTRA_IMAGE = "image";
    public static final String EXTRA_SOUND = "sound";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_PROVIDER = "provider";
    public static final String EXTRA_URL = "url";

    public static final String EXTRA_CHANNEL_ID = "channelId";
    public static final String EXTRA_PERSON_TYPE = "personType";
    public static final String EXTRA_PERSON_ID = "personId";
    public static final String EXTRA_CHAT_ID = "chatId";
    public static final String EXTRA_CHAT_TYPE = "chatType";
    public static final String EXTRA_WORKFLOW_ID = "workflowId";
    public static final String EXTRA_PAGE = "page";
    public static final String EXTRA_CHAT_PRESET_MESSAGE = "chatPresetMessage";
    public static final String EXTRA_BLOCK_ERROR_STATE = "errorState";

    public static final String EXTRA_MESSAGE_ID = "EXTRA_MESSAGE_ID";
    public static final String EXTRA_STORAGE_ID = "storageId";
    public static final String EXTRA_REDIRECT_ANIMATED = "animated";

    public static final String EXTRA_AVATAR_URL = "avatarUrl";
    public static final String EXTRA_FILE_NAME = "filename";
    public static final String EXTRA_YOUTUBE_VIDEO_ID = "EXTRA_YOUTUBE_VIDEO_ID";
    public static final String EXTRA_VIDEO_PLAYER_ID = "EXTRA_VIDEO_PLAYER_ID";

    public static final String EXTRA_ATTACHMENT_ID = "attachementId";

    // Intent Extra
    public static final String EXTRA_HANDLE_OPEN_CHAT = "handleOpenChat";

    // Host App Intent
    public static final String EXTRA_HOST_APP_INTENT = "host_app_intent";

    public static final String EXTRA_TYPE = "EXTRA_TYPE";
    public static final String EXTRA_START_AT = "EXTRA_START_AT";
    public static final String EXTRA_ENTERED_FROM_OPEN_WORKFLOW = "EXTRA_ENTERED_FROM_OPEN_WORKFLOW";
    public static final String EXTRA_ACTION = "EXTRA_ACTION";
    public static final String EXTRA_PROFILE_KEY = "EXTRA_PROFILE_KEY";
    public static final String EXTRA_PROFILE_VALUE = "EXTRA_PROFILE_VALUE";

    /**
     * Takes three %s arguments in order: A, B and C give "A B Mobile ChannelSDK/C". The NOT_MOBILE
     * form differs only by leaving out the word Mobile.
     */
    public static final String FORMAT_USER_AGENT_MOBILE = "%s %s Mobile ChannelSDK/%s";
    public static final String FORMAT_USER_AGENT_NOT_MOBILE = "%s %s ChannelSDK/%s";
    /**
     * Two %s arguments joined by a slash: "X" and "Y" give "X/Y".
     */
    public static final String FORMAT_USER_AGENT_MOBILE_APP_INFO = "%s/%s";

    public static final String TITLE_TEXT_ALF = "ALF";

    /**
     *  Handling Button PrimaryKey
     */
    public static final long HANDLING_BUTTON_PRIMARY_KEY = 9223372036854775804L;
    /**
     * One below HANDLING_BUTTON_PRIMARY_KEY, which is Long.MAX_VALUE - 3, so the plain and clicked
     * forms of the handling button row get different keys.
     */
    public static final long CLICKED_HANDLING_BUTTON_PRIMARY_KEY = 9223372036854775803L;

    /**
     * Exactly 1000 below Long.MAX_VALUE. The reserved row keys here are Long.MAX_VALUE minus 0, 1,
     * 2, 3 and 4, so all of them lie above this bound and none equals another.
     */
    public static final long MESSAGE_PRIMARY_KEY_MAX = 9223372036854774807L;
    /**
     * Long.MAX_VALUE - 1, one below SENDING_FILE_PRIMARY_KEY.
     */
    public static final long FAILED_FILE_PRIMARY_KEY = 9223372036854775806L;

    /**
     *  Typing Row PrimaryKey
     */
    public static final long TYPING_PRIMARY_KEY = 9223372036854775805L;

    /**
     *  Sending File PrimaryKey
     *  Max Long Primitive Value
     */
    public static final long SENDING_FILE_PRIMARY_KEY = 9223372036854775807L;

    public static final long SENDING_MESSAGE_PRIMARY_KEY_MULTIPLER = 10L;

    public static final int MESSAGE_FETCH_LIMIT = 30;

    public static final String KOREAN = "ko";
    public static final String ENGLISH = "en";
    public static final String JAPANESE = "ja";

    /**
     * Refers to the three code constants above, so adding a language means adding a constant and
     * listing it here. As an array it is not a compile-time constant, so its contents are read at
     * run time rather than inlined.
     */
    public static final String[] SYSTEM_LANGUAGES = { KOREAN, ENGLISH, JAPANESE };

    /**
     * Plain %d fields with no zero padding: hours 1, minutes 5 and seconds 3 give "1:5:3", and the
     * minute form with 2 and 7 gives "2:7".
     */
    public static final String FORMAT_DURATION_HOUR = "%d:%d:%d";
    public static final String FORMAT_DURATION_MINUTE = "%d:%d";

    /**
     * One %s argument behind a fixed prefix: "abc" becomes "android-abc".
     */
    public static final String FORMAT_PUSH_TOKENS_KEY = "android-%s";

    /**
     * MANAGER shares its value with FIELD_SOCKET_MANAGER and LINK_TYPE_MENTION, and BOT shares its
     * value with FIELD_SOCKET_BOT. They are separate constants, so editing one leaves the others
     * unchanged.
     */
    public static final String MANAGER = "manager";
    public static final String BOT = "bot";

    public static final String HEADER_USER_AGENT = "User-Agent";
    /**
     * A Java system property key, not a user-agent string. System.getProperty with this key
     * returns the runtime's default HTTP agent.
     */
    public static final String DEFAULT_ANDROID_USER_AGENT = "http.agent";
    /**
     * USER_CHAT, MESSAGE, CHAT_SESSION and CHANNEL_OPERATION repeat the values of the matching
     * FIELD_SOCKET_ constants below; both copies must change together to keep matching the same
     * payloads.
     */
    public static final String USER_CHAT = "userChat";
    public static final String MESSAGE = "message";
    public static final String CHAT_SESSION = "chatSession";
    public static final String CHANNEL = "channel";
    public static final String TEAM = "team";
    public static final String USER = "user";
    public static final String DESC = "DESC";
    public static final String MESSAGE_STATE_REMOVED = "removed";

    public static final String CHANNEL_OPERATION = "channelOperation";

    /**
     * BINDING_KEY_NAME, BINDING_KEY_EMAIL and BINDING_KEY_MOBILE_NUMBER equal this prefix joined
     * to the matching PROFILE_ key, but they are written out as literals. Renaming a profile key
     * therefore needs the binding key edited by hand.
     */
    public static final String GLOBAL_NOTATION_USER_PROFILE_PREFIX = "user.profile.";
    public static final String PROFILE_NAME_KEY = "name";
    public static final String PROFILE_EMAIL_KEY = "email";
    public static final String PROFILE_MOBILE_NUMBER_KEY = "mobileNumber";
    public static final String PROFILE_AVATAR_URL_KEY = "avatarUrl";

    public static final String PROFILE_TYPE_NUMBER = "number";
    public static final String PROFILE_TYPE_DATE = "date";
    public static final String PROFILE_TYPE_BOOLEAN = "boolean";

    public static final int COLUMNS_PHOTO_PICKER = 3;

    public static final int USER_CHATS_LIMIT = 50;
    public static final int COUNT_LIMIT = 99;
    /**
     * The two strings differ only in the case of one letter, so an equality check against one
     * never matches the other.
     */
    public static final String ERROR_UNKNOWN = "Unknown error";
    public static final String EXCEPTION_UNKNOWN = "Unknown Error";

    public static final int UPLOAD_FILES_LIMIT_COUNT = 10;

    public static final String APP_MEDIA_INSTAGRAM = "instagram";
    public static final String APP_MEDIA_INSTAGRA_MEDIA_TYPE_VIDEO = "VIDEO"; // Video
    public static final String APP_MEDIA_INSTAGRA_MEDIA_TYPE_CAROUSEL_ALBUM = "CAROUSEL_ALBUM"; // Carousel
    public static final String APP_MEDIA_INSTAGRA_MEDIA_TYPE_IMAGE = "IMAGE"; // Image

    public static final String PUBLISHER_YOUTUBE = "YouTube";

    /*
        Sys Properties
     */
    public static final String SYS_PROPERTY_URL = "url";
    public static final String SYS_PROPERTY_SCREEN_HEIGHT = "screenHeight";
    public static final String SYS_PROPERTY_SCREEN_WIDTH = "screenWidth";
    public static final String SYS_PROPERTY_PLUGIN_VERSION = "pluginVersion";

    public static final String PROPERTY_PAGE = "page";

    /*
        Socket Fields
     */

    // ChatSession
    public static final String FIELD_SOCKET_CHAT_SESSION = "chatSession";
    public static final String FIELD_SOCKET_REFERS = "refers";

    // UserChat
    public static final String FIELD_SOCKET_USER_CHAT = "userChat";
    public static final String FIELD_SOCKET_MANAGER = "manager";

    // User Chat Profile
    public static final String FIELD_USER_CHAT_PROFILE = "userChatProfile";

    // Message, Team, User
    public static final String FIELD_SOCKET_MESSAGE = "message";
    public static final String FIELD_SOCKET_USER = "user";
    public static final String FIELD_SOCKET_TEAM = "team";
    public static final String FIELD_SOCKET_BOT = "bot";
    public static final String FIELD_SOCKET_CHANNEL_OPERATION = "channelOperation";

    // General
    public static final String FIELD_PAGE = "page";
    public static final String FIELD_SOCKET_ID = "id";
    public static final String FIELD_SOCKET_TYPE = "type";
    public static final String FIELD_SOCKET_ENTITY = "entity";

    public static final String FIELD_UNSUBSCRIBE_EMAIL = "unsubscribeEmail";
    public static final String FIELD_UNSUBSCRIBE_TEXTING = "unsubscribeTexting";

    // memo and file handling
    public static final String FIELD_REQUEST_ID = "requestId";
    public static final String FIELD_FILES = "files";
    public static final String FIELD_HANDLING = "handling";

    public static final String FIELD_PLAIN_TEXT = "plainText";

    // multipart
    public static final String FILE_TYPE_IMAGE = "image";
    public static final String FILE_TYPE_VIDEO = "video";

    // format
    public static final String FORMAT_THUMB_LEGACY_URL = "%s/thumb/%dx%d,cover/%s";
    /**
     * Takes five arguments in order: base URL, user chat id, width and height as %d, then the key.
     * A width of 100 and a height of 200 put "style=100x200" in the query. The %d slots accept
     * only integral values; a String there makes String.format throw
     * IllegalFormatConversionException.
     */
    public static final String FORMAT_THUMB_URL = "%s/cht/v1/front/user-chats/%s/messages/thumb?style=%dx%d&key=%s";
    /**
     * Takes three %s arguments in order: base URL, user chat id, then the key that fills the query
     * parameter.
     */
    public static final String FORMAT_FILE_ORIGIN_URL = "%s/cht/v1/front/user-chats/%s/messages/file?key=%s";

    // form fields
    public static final String FIELD_FORM_VALUE = "value";
    public static final String FIELD_FORM_TYPE = "type";
    public static final String FIELD_FORM_INPUTS = "inputs";

    public static final String TAG_TYPE_ITALIC = "i";
    public static final String TAG_TYPE_BOLD = "b";
    public static final String TAG_TYPE_LINK = "link";
    public static final String TAG_ATTR_KEY_TYPE = "type";
    public static final String TAG_ATTR_KEY_VALUE = "value";

    public static final int LOUNGE_PREVIEW_MAX_CHATS = 3;

    public static final String EXTERNAL_DOWNLOAD_PATH = "ChannelPlugin";

    public static final String DEFAULT_FILE_NAME = "file";

    /**
     * These statuses are told apart only by equality, so a new status needs a value other than 0,
     * 1 or 2.
     */
    public static final int DOWNLOAD_COMPLETE = 0;
    public static final int DOWNLOAD_CANCEL = 1;
    public static final int DOWNLOAD_FAILED = 2;

    public static final String QUERY_PARAM_APPEARANCE = "appearance";
    public static final String QUERY_PARAM_EMBED = "embed";

    /*
        File Icon Path
     */

    public static final String FILE_ICON_PATH = "asset/file-icon/images/%s@2x.png";

    /**
     * Matches colon-joined tokens: a run with no spaces or colons, a colon, then text with no
     * colons. The negative lookahead makes the tail backtrack until no later space-free run holds
     * another colon. On "a:b c:d", the tails "b c" and "b " are both rejected because "c:d"
     * follows, so the first match stops at "a:b" and the next match is "c:d".
     */
    public static final String REGEX_APP_COMMAND_PLAIN_TEXT = "([^ :]+:[^:]*(?![^ ]*:))";
    /**
     * Anchored at both ends. "inputs[2].value" matches with group 1 equal to "2", while
     * "inputs[2].type" or any prefixed string does not match. The unescaped ] is a literal because
     * no character class is open.
     */
    public static final String FORM_VALIDATION_ERROR_REGEX = "^inputs\\[(\\d+)]\\.value$";

    /*
        Headers
     */

    public static final String X_CHANNEL_SDK = "x-channel-sdk";
    public static final String X_HOST_APP = "x-host-app";
    public static final String X_SESSION = "x-session";
    public static final String ACCEPT_LANGUAGE = "Accept-Language";
    public static final String HEADER_COOKIE = "Cookie";

    /**
     * The two unsubscribe keys share their values with FIELD_UNSUBSCRIBE_EMAIL and
     * FIELD_UNSUBSCRIBE_TEXTING, so they must be changed together.
     */
    public static final String USER_DATA_PROFILE = "profile";
    public static final String USER_DATA_LANGUAGE = "language";
    public static final String USER_DATA_TAGS = "tags";
    public static final String USER_DATA_PROFILE_ONCE = "profileOnce";
    public static final String USER_DATA_UNSUBSCRIBE_EMAIL = "unsubscribeEmail";
    public static final String USER_DATA_UNSUBSCRIBE_TEXTING = "unsubscribeTexting";

    /*
        Bindings
     */

    public static final String BINDING_KEY_NAME = "user.profile.name";
    public static final String BINDING_KEY_EMAIL = "user.profile.email";
    public static final String BINDING_KEY_MOBILE_NUMBER = "user.profile.mobileNumber";
    /**
     * Unlike the three user profile bindings above, this key is scoped under the user chat profile
     * and has no matching PROFILE_ constant.
     */
    public static final String BINDING_KEY_CSAT = "userChat.profile.csat";

    /*
        Assets
     */
    public static final String EMOJI_CSAT_PLUS = "+1";
    public static final String EMOJI_CSAT_MINUS = "-1";
    public static final String EMOJI_CSAT_SLIGHTLY_SMILING_FACE = "slightly_smiling_face";
    public static final String EMOJI_CSAT_BLUSH = "blush";
    public static final String EMOJI_CSAT_NEUTRAL_FACE = "neutral_face";
    public static final String EMOJI_CSAT_PENSIVE = "pensive";
    public static final String EMOJI_CSAT_ANGRY = "angry";

    /*
        Log Actions
     */

    public static final String USER_CHAT_LOG_ACTION_CLOSE = "close";

    /*
        Block Types
     */
    public static final String BLOCK_TYPE_TEXT = "text";
    public static final String BLOCK_TYPE_CODE = "code";
    public static final String BLOCK_TYPE_BULLETS = "bullets";

    /*
        Link Types
     */
    public static final String LINK_TYPE_URL = "url";
    public static final String LINK_TYPE_EMAIL = "email";
    /**
     * Has the same value as MANAGER, so a link whose type string is "manager" matches this mention
     * type.
     */
    public static final String LINK_TYPE_MENTION = "manager";

    public static final String MESSAGE_LINK_BUTTON_RED = "red";
    public static final String MESSAGE_LINK_BUTTON_ORANGE = "orange";
    public static final String MESSAGE_LINK_BUTTON_GREEN = "green";
    public static final String MESSAGE_LINK_BUTTON_BLACK = "black";
    public static final String MESSAGE_LINK_BUTTON_COBALT = "cobalt";
    public static final String MESSAGE_LINK_BUTTON_PURPLE = "purple";
    public static final String MESSAGE_LINK_BUTTON_PINK = "pink";

    public static final String MESSAGE_OPTION_IMMUTABLE = "immutable";
    public static final String MESSAGE_OPTION_DISPLAY_AS_CHANNEL = "displayAsChannel";

    public static final String SOCKET_ACTION_START = "start";
    public static final String SOCKET_ACTION_STOP = "stop";

    public static final String DAY_OF_WEEK_SUN = "sun";
    public static final String DAY_OF_WEEK_MON = "mon";
    public static final String DAY_OF_WEEK_TUE = "tue";
    public static final String DAY_OF_WEEK_WED = "wed";
    public static final String DAY_OF_WEEK_THU = "thu";
    public static final String DAY_OF_WEEK_FRI = "fri";
    public static final String DAY_OF_WEEK_SAT = "sat";

    public static final String MARKETING_TYPE_CAMPAIGN = "campaign";
    public static final String MARKETING_TYPE_ONE_TIME_MSG = "oneTimeMsg";

    public static final String CHAT_CONTENT_SUPPORT_BOT = "SUPPORT_BOT";
    public static final String CHAT_CONTENT_USER_CHAT = "USER_CHAT";
    public static final String CHAT_CONTENT_NONE = "NONE";

    public static final String EXPOSURE_TYPE_FULL_SCREEN = "fullScreen";

    public static final String PAGE_VIEW_EVENT_NAME = "PageView";

    public static final String BEZIER_CDN_BASE_URL = "https://bezier-cdn.channel.io/";
    /**
     * Built by concatenation with BEZIER_CDN_BASE_URL, so it is still a compile-time constant and
     * follows any change to the base. Its one %s slot takes the icon name, and the result ends in
     * ".svg".
     */
    public static final String BEZIER_ICON_URL_FORMAT = BEZIER_CDN_BASE_URL + "icons/%s.svg";

    /**
     * One %s slot for the emoji name: "blush" yields a path ending in "blush.png".
     */
    public static final String EMOJI_BASE_URL = "https://cf.channel.io/asset/emoji/images/44/%s.png";
    public static final String AWAY_OPTION_HIDDEN = "hidden";
    public static final String AWAY_OPTION_DISABLED = "disabled";
    public static final String AWAY_OPTION_ACTIVE = "active";

    public static final String STATUS_CHANNEL_URL = "https://status.channel.io/";

    /**
     * Four %s slots filled in order: a path segment such as UTM_PATH_POWERED_BY, utm_source,
     * utm_content and utm_channel_id. The medium and campaign values are fixed in the string.
     */
    public static final String UTM_URL = "https://channel.io/%s/?utm_source=%s&utm_medium=plugin&utm_campaign=android&utm_content=%s&utm_channel_id=%s";

    public static final String UTM_PATH_POWERED_BY = "powered_by";

    public static final boolean DEFAULT_SETTINGS_HIDE_POPUP = false;
    public static final boolean DEFAULT_SETTINGS_TRACK_DEFAULT_EVENT = true;

    public static final String ADAPTER_PAYLOAD_TIME_VISIBILITY_CHANGE = "timeVisibilityChange";

    public static final String USER_CHAT_HANDLING_WAITING_TO_START_CHAT = "waitingToStartChat";
    public static final String USER_CHAT_HANDLING_COLLECT_USER_REPLY = "collectUserReply";

    /**
     * An upper-case tag that differs from the lower-case handling value "alf" below; the two never
     * match each other in an equality check.
     */
    public static final String FRONT_ALF = "FRONTALF";
    public static final String USER_CHAT_HANDLING_ALF = "alf";
    public static final String USER_CHAT_HANDLING_FOLLOW_UP_MANDATORY = "followUpMandatory";
    public static final String USER_CHAT_HANDLING_WORKFLOW = "workflow";
}

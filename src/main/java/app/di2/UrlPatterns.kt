/*
 * Regex source strings that recognise app links on the desk hosts and the meet host: a loose
 * scheme, the host, then a path whose capture groups carry ids. Public getters read private fields
 * declared further down, which works because getters run only after the object has finished
 * initialising.
 */
package app.di2

object UrlPatterns {
  /**
   * String.replace here is literal, so each dot becomes an escaped dot; the group is
   * non-capturing, so path groups start at 1.
   */
  private val HOST_PATTERN = "(?:" +
    "desk.vendor.example".replace(".", "\\.") +
    "|" +
    "works.vendor.example".replace(".", "\\.") +
    ")"

  /**
   * Kept apart from HOST_PATTERN, so meet links never match the desk patterns.
   */
  private val MEET_HOST_PATTERN = "meet.vendor.example".replace(".", "\\.")

  val meetsUrl: String
    get() = MEETS_URL

  val callMonitoringUrl: String
    get() = CALL_MONITORING_URL

  val genericUrl: String
    get() = GENERIC_URL

  val pathUrl: String
    get() = PATH_URL

  val anyUrl: String
    get() = ANY_URL

  val articleRevisionUrl: String
    get() = ARTICLE_REVISION_URL

  val articleRevisionHashUrl: String
    get() = ARTICLE_REVISION_HASH_URL

  val faqUrl: String
    get() = FAQ_URL

  val faqHashUrl: String
    get() = FAQ_HASH_URL

  val emailVerifiedUrl: String
    get() = EMAIL_VERIFIED_URL

  val googleOauthUrl: String
    get() = GOOGLE_OAUTH_URL

  val joinUrl: String
    get() = JOIN_URL

  val deskMeetUrl: String
    get() = DESK_MEET_URL

  val meetAnyUrl: String
    get() = MEET_ANY_URL

  val operatorDashboardUrl: String
    get() = OPERATOR_DASHBOARD_URL

  val evraDexUrl: String
    get() = PUSH_DIAGNOSTICS_URL

  val samlUrl: String
    get() = SAML_URL

  val sttsUrl: String
    get() = STTS_URL

  val deskPathUrl: String
    get() = DESK_URL

  val threadUrl: String
    get() = THREAD_URL

  val voiceMailUrl: String
    get() = VOICE_MAIL_URL

  /**
   * Initialised in place, so it may only use fields declared above it. Example:
   * ".../#/channels/12/team_chats/group_1/345/abc9" gives 12, group_1, 345, abc9.
   */
  private val TEAM_CHAT_FULL_URL = "[A-Za-z0-9-]+://" +
    HOST_PATTERN + "/#/channels/(\\d+)/team_chats/([A-Za-z0-9_]+)/(\\d+)/([a-z0-9]+)"

  val teamChatDashUrl: String
    get() = TEAM_CHAT_DASH_URL

  val teamChatUrl: String
    get() = TEAM_CHAT_URL

  val teamChatFullUrl: String
    get() = TEAM_CHAT_FULL_URL

  val tutorialUrl: String
    get() = TUTORIAL_URL

  val userChatDashUrl: String
    get() = USER_CHAT_DASH_URL

  val userChatPattern: String
    get() = USER_CHAT_PATTERN

  val userChatUrl: String
    get() = USER_CHAT_URL

  /**
   * Groups are channel id, chat id and a trailing lowercase id; USER_CHAT_PATTERN drops that last
   * segment.
   */
  private val USER_CHAT_URL = "[A-Za-z0-9-]+://" +
    HOST_PATTERN + "/#/channels/(\\d+)/user_chats/([A-Za-z0-9]+)/([a-z0-9]+)"

  private val TEAM_CHAT_URL = "[A-Za-z0-9-]+://" +
    HOST_PATTERN + "/#/channels/(\\d+)/team_chats/([A-Za-z0-9_]+)/(\\d+)"

  private val USER_CHAT_PATTERN = "[A-Za-z0-9-]+://" +
    HOST_PATTERN + "/#/channels/(\\d+)/user_chats/([A-Za-z0-9]+)"

  private val TEAM_CHAT_DASH_URL = "[A-Za-z0-9-]+://" +
    HOST_PATTERN + "/#/channels/(\\d+)/team-chats/([A-Za-z0-9-]+)/(\\d+)"

  private val USER_CHAT_DASH_URL = "[A-Za-z0-9-]+://" +
    HOST_PATTERN + "/#/channels/(\\d+)/user-chats/([A-Za-z0-9]+)"

  private val ANY_URL = "[A-Za-z0-9-]+://$HOST_PATTERN.*"
  private val MEET_ANY_URL = "[A-Za-z0-9-]+://$MEET_HOST_PATTERN.*"

  /**
   * Path segments after the host become groups 1 to 5; the third takes any non-slash, non-space
   * text.
   */
  private val THREAD_URL = "[A-Za-z0-9-]+://$HOST_PATTERN" +
    "/([a-z0-9-]+)/threads/([a-z0-9-]+)/([^/\\s]+)/([a-z0-9]+)/([a-z0-9]+)[/]?"

  private val MEETS_URL = "[A-Za-z0-9-]+://$HOST_PATTERN" +
    "/([a-z0-9-]+)/meets/([a-z0-9-]+)/([^/\\s]+)/([a-z0-9]+)/([a-z0-9]+)[/]?"

  /**
   * Four groups with no fixed keyword; GENERIC_URL below keeps only three.
   */
  private val PATH_URL = "[A-Za-z0-9-]+://$HOST_PATTERN" +
    "/([a-z0-9-]+)/([a-z0-9-]+)/([^/\\s]+)/([a-z0-9]+)[/]?"

  private val GENERIC_URL = "[A-Za-z0-9-]+://" +
    HOST_PATTERN + "/([a-z0-9-]+)/([a-z0-9-]+)/([^/\\s]+)[/]?"

  private val VOICE_MAIL_URL = "[A-Za-z0-9-]+://$HOST_PATTERN" +
    "/([a-z0-9-]+)/voice-mails/([a-z0-9-]+)/([^/\\s]+)/([a-z0-9]+)/([a-z0-9]+)[/]?"

  private val STTS_URL = "[A-Za-z0-9-]+://$HOST_PATTERN" +
    "/([a-z0-9-]+)/stts/([a-z0-9-]+)/([^/\\s]+)/([a-z0-9]+)/([a-z0-9]+)[/]?"

  private val PUSH_DIAGNOSTICS_URL = "[A-Za-z0-9-]+://$HOST_PATTERN/diagnostics/push"

  /**
   * Anything may follow dashboard, unlike the operator dashboard's single optional slash.
   */
  private val CALL_MONITORING_URL = "[A-Za-z0-9-]+://$HOST_PATTERN" +
    "/([a-z0-9-]+)/operation/call-monitoring/dashboard.*"

  private val OPERATOR_DASHBOARD_URL = "[A-Za-z0-9-]+://$HOST_PATTERN" +
    "/([a-z0-9-]+)/operation/operator/dashboard[/]?"

  /**
   * For ".../acme/document/spaces/s1/faqs/F9?language=ko" the groups are acme, s1, F9, ko; without
   * the query, group 4 is unmatched.
   */
  private val FAQ_URL = "[A-Za-z0-9-]+://$HOST_PATTERN" +
    "/([a-z0-9-]+)/document/spaces/([^/\\s]+)/faqs/([a-zA-Z0-9]+)(?:/)?(?:\\?language=([a-zA-Z0-9]+))?"

  private val FAQ_HASH_URL = "[A-Za-z0-9-]+://$HOST_PATTERN" +
    "/#/channels/([^/\\s]+)/document/spaces/([^/\\s]+)/faqs/([a-zA-Z0-9]+)(?:/)?(?:\\?language=([a-zA-Z0-9]+))?"

  private val ARTICLE_REVISION_URL = "[A-Za-z0-9-]+://$HOST_PATTERN" +
    "/([a-z0-9-]+)/document/spaces/([^/\\s]+)/articles/([^/\\s]+)/revisions/([^/\\s]+)[/]?"

  private val ARTICLE_REVISION_HASH_URL = "[A-Za-z0-9-]+://$HOST_PATTERN" +
    "/#/channels/([^/\\s]+)/document/spaces/([^/\\s]+)/articles/([^/\\s]+)/revisions/([^/\\s]+)[/]?"

  private val DESK_MEET_URL = "[A-Za-z0-9-]+://$MEET_HOST_PATTERN" +
    "/desk/([a-z0-9-]+)/([a-z0-9-]+)/([^/\\s]+)/([a-z0-9]+)/([a-z0-9]+)[/]?"

  private val DESK_URL = "[A-Za-z0-9-]+://$MEET_HOST_PATTERN" +
    "/desk/([a-z0-9-]+)/([a-z0-9-]+)/([^/\\s]+)[/]?"

  /**
   * The first segment is not captured, so the join code is group 1.
   */
  private val JOIN_URL = "[A-Za-z0-9-]+://$HOST_PATTERN" +
    "/[a-z0-9-]+/join/([^/\\s]+)[/]?"

  private val SAML_URL = "[A-Za-z0-9-]+://$HOST_PATTERN" +
    "/sso/saml.*"

  private val GOOGLE_OAUTH_URL = "[A-Za-z0-9-]+://$HOST_PATTERN" +
    "/sso/oauth/google.*"

  private val EMAIL_VERIFIED_URL = "[A-Za-z0-9-]+://$HOST_PATTERN" +
    "/email-verified[/]?"

  /**
   * For ".../acme/inbox/main?action-type=tutorial-step-2", group 1 is acme and group 2 is step-2;
   * the question mark is escaped.
   */
  private val TUTORIAL_URL = "[A-Za-z\\d-]+://$HOST_PATTERN" +
    "/([a-z\\d-]+)/[a-z0-9-]+/[a-z\\d-]+\\?action-type=tutorial-([A-Za-z\\d-]+)"
}

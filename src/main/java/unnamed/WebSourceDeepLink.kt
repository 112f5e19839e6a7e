/*
 * Holds one deep link entry; every field has a default, so WebSourceDeepLink() yields empty
 * strings, id 0, appRequired false and type NONE.
 */
package unnamed

data class WebSourceDeepLink(
  val id: Int = 0,
  val url: String = "",
  val link: String = "",
  val source: DeeplinkInfo = DeeplinkInfo(),
  val formats: AvailableFormats = AvailableFormats(),
  val appName: String = "",
  val appRequired: Boolean = false,
  val appDownloadLink: String = "",
  val packageName: String = "", // app package id
  val type: DeepLinkType = DeepLinkType.NONE
)

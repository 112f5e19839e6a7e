package remote.models

import com.google.gson.annotations.SerializedName

/**
 * Carrusel de deportes.
 *
 * [params] puede faltar en la respuesta.
 */
data class ApiSportCarousel(
    @SerializedName("id") val id: Int? = null, // Opcional - identificador del carrusel
    @SerializedName("name") val name: String? = null, // Opcional - nombre descriptivo del carrusel
    @SerializedName("slug") val slug: String? = null, // Opcional - identificador interno del carrusel
    @SerializedName("title") val title: String? = null, // Opcional - título principal del carrusel
    @SerializedName("slogan") val slogan: String? = null, // Opcional - subtítulo o descripción corta del carrusel
    @SerializedName("kind") val kind: String? = null, // Opcional - tipo de carrusel
    @SerializedName("view_more_link") val viewMoreLink: String? = null, // Opcional - URL para ver más contenido
    @SerializedName("weight") val weight: Int? = null, // Opcional - peso del carrusel
    @SerializedName("count") val count: Int? = null, // Opcional - cantidad de ítems
    @SerializedName("params") val params: ApiSportCarouselParams? = null, // Opcional - parámetros del carrusel
    @SerializedName("items") val items: List<ApiSportItem>? = null, // Opcional - lista de ítems del carrusel
    @SerializedName("has_vod") val hasVod: Boolean? = null, // Opcional - indica si el carrusel tiene contenido VOD asociado
    @SerializedName("is_smart_carousel") val isSmartCarousel: Boolean? = null, // Opcional - indica si es un carrusel inteligente
    @SerializedName("order_by") val orderBy: List<String>? = null // Opcional - criterios de ordenamiento del carrusel
)

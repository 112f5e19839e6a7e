/*
 * Draws one channel cell of the program guide as a fixed-size rounded row. The cell shows the
 * channel logo, its number and name on one line, and a heart marker. Its size comes from the given
 * table props. The logo is loaded from the network when the channel has one, and otherwise comes
 * from a bundled drawable.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.lorbetor.watch.R

@Composable
fun ChannelItemList(
    modifier: Modifier = Modifier,
    channel: Channel,
    props: TvEpgTableViewProps = TvEpgTableViewProps.getDefault()
) {
    // Width and height come from the props so every channel cell matches the guide's row size. The
    // clip runs before the background, so the background is drawn with the rounded corners.
    Row(
        modifier = modifier
            .width(props.channelWidth)
            .height(props.channelHeight)
            .clip(RoundedCornerShape(Corners.small))
            .background(TvRowBackgroundColor),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,

        ) {
        // An empty logo string skips the network load and shows the bundled no-logo drawable
        // directly.
        if (channel.logo.isEmpty()) {
            Image(
                painter = painterResource(id = R.drawable.ic_no_channel_logo),
                contentDescription = null,
                modifier = Modifier
                    .size(ThemeDimensions.dimensions.sizes.logoSize)
                    .padding(Dimens.paddingSmall)
                    .clip(RoundedCornerShape(Corners.small))
            )
        } else {
            // The same no-logo drawable serves as the placeholder while the image loads and as the
            // fallback.
            AsyncImage(
                model = channel.logo.ensureHttps(),
                contentDescription = null,
                modifier = Modifier
                    .size(ThemeDimensions.dimensions.sizes.logoSize)
                    .padding(Dimens.paddingSmall)
                    .clip(RoundedCornerShape(Corners.small)),
                placeholder = painterResource(id = R.drawable.ic_no_channel_logo),
                fallback = painterResource(id = R.drawable.ic_no_channel_logo)
            )
        }
        // Number and name are joined with a space: lcn 5 and name News give "5 News". Longer text
        // is cut to one line with an ellipsis.
        Text(
            text = "${channel.lcn} ${channel.name}",
            modifier = Modifier
                .align(Alignment.CenterVertically),
            color = Color.White,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The heart is always laid out and only made transparent for non-favorites. This keeps the
        // row's layout identical whether or not the channel is a favorite.
        Image(
            painter = painterResource(id = R.drawable.ic_favorite_heart_on),
            contentDescription = null,
            modifier = Modifier
                .padding(top = Dimens.paddingSmall)
                .alpha(if (channel.favorite) 1f else 0f)
                .size(Dimens.iconSmall)
                .align(Alignment.Top)
        )
    }
}

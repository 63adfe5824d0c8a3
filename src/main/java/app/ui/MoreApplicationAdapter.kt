/*
 * Feeds the more-apps grid: each cell shows an app's title and logo from a MoreAppItem. For
 * offline items the logo is looked up as a drawable by name in this package; otherwise Picasso
 * loads it from the item's URL. Cells are reused by storing a ViewHolder in each inflated view's
 * tag.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import com.belveren.kidsgkquiz2019.R
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

import java.util.ArrayList

class MoreApplicationAdapter(context: Context, private val data: ArrayList<MoreAppItem?>) :  ArrayAdapter<MoreAppItem?>(context, R.layout.more_apps_item, data) {
        /**
         * Both set in init from the layout constant and the constructor's context.
         */
        private val layout_id: Int
        private val resources: Resources
        /**
         * Caches the two child views so a recycled cell skips the findViewById lookups.
         */
        private class ViewHolder {
            var title: TextView? = null
            var image: ImageView? = null
        }
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val holder: ViewHolder
            val item: View
            if (convertView == null) {
                // The adapter's context must be an Activity, or this cast throws.
                val inflater = getContext() as Activity
                item = inflater.layoutInflater.inflate(layout_id, parent, false)
                holder = ViewHolder()
                holder.title = item.findViewById<View>(R.id.moreAppsItemTitle) as TextView?
                holder.image = item.findViewById<View>(R.id.moreAppsItemImage) as ImageView?
                item.tag = holder
            } else {
                // A recycled view was inflated by this adapter, so its tag is always a ViewHolder.
                holder = convertView.tag as ViewHolder
                item = convertView
            }
            val itemv = data[position]


            // A null entry in data throws here through the non-null assertion.
            if (holder.title != null) holder.title!!.text = itemv!!.moreApplicationTitle

            if (itemv!!.offline) {

                // Bundled logo: look the drawable up by its name
                val id: Int =
                        resources.getIdentifier(itemv.moreApplicationImg, "drawable", getContext().getPackageName())
                holder.image!!.setImageDrawable(v.a_2.b(getContext(), id))
            } else {


                val picasso: Picasso = Picasso.get()

                // NO_CACHE makes Picasso skip its disk cache and fetch the image over the network
                // each time.
                picasso.load(itemv.moreApplicationImg).networkPolicy(NetworkPolicy.NO_CACHE).into(holder.image)
            }


            return item
        }

        init {
            layout_id = R.layout.more_apps_item
            resources = context.resources
        }
    }

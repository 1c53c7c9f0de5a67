/*
 * Holds the views of one tab item: card container, thumbnail, selection overlay, tick icon and
 * label, each delegated to bindView by its layout id.
 */
package app.tabitem

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.google.android.material.imageview.ShapeableImageView

import ixvelio.app.remove.R

import app.lifecycle.ViewHolderBase

class TabItemHolder : ViewHolderBase() {
    val container by bindView<CardView>(R.id.container)
    val thumbnail by bindView<ShapeableImageView>(R.id.ivImage)
    val selectedBackground by bindView<FrameLayout>(R.id.selectedBackground)
    val tickIcon by bindView<ImageView>(R.id.ivTick)
    val label by bindView<TextView>(R.id.tvLabel)
}

/*
 * Binds the compass fragment's layout and looks up its ten views once, when it is constructed. A
 * missing id, or a view of an unexpected class, makes construction throw.
 */
package com.dalderex.fsjclp.databinding

import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.dalderex.fsjclp.R

class FragmentZhinanzhenBinding(root: View) : ViewDataBinding(root) {
    val llLuoPanJiaoZhun: View = root.findViewById(R.id.llLuoPanJiaoZhun)
    /**
     * compassSwitch must be a checkable view. toggleButton and homeButton only need to be some
     * kind of View.
     */
    val compassSwitch: CompoundButton = root.findViewById(R.id.compassSwitch)
    val toggleButton: View = root.findViewById(R.id.toggleButton)
    val homeButton: View = root.findViewById(R.id.homeButton)
    val compassImage: ImageView = root.findViewById(R.id.compassImage)
    val directionText: TextView = root.findViewById(R.id.directionText)
    val layoutNoLocation: View = root.findViewById(R.id.layoutNoLocation)
    val layoutLocation: View = root.findViewById(R.id.layoutLocation)
    val tvLatitude: TextView = root.findViewById(R.id.tvLatitude)
    val tvLongitude: TextView = root.findViewById(R.id.tvLongitude)
}

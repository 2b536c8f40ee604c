/*
 * Binds the luopan fragment's layout. Every view is looked up by id once, when the binding is
 * constructed. Each lookup is assigned to a non-null Kotlin field, so an id missing from the root
 * throws NullPointerException during construction. A view of the wrong class throws
 * ClassCastException.
 */
package com.dalderex.fsjclp.databinding

import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dalderex.fsjclp.R

class FragmentLuopanBinding(root: View) : ViewDataBinding(root) {
    val rvReadings: RecyclerView = root.findViewById(R.id.rvReadings)
    /**
     * llCalibrate, the buttons, expandArrow and the layout panels are typed only as View, so any
     * view class fits them.
     */
    val llCalibrate: View = root.findViewById(R.id.llCalibrate)
    /**
     * cbLock and cbOption, like a and b, need a checkable view in the layout.
     */
    val cbLock: CompoundButton = root.findViewById(R.id.cbLock)
    val cbOption: CompoundButton = root.findViewById(R.id.cbOption)
    val btnToggle: View = root.findViewById(R.id.btnToggle)
    val btnSwitch: View = root.findViewById(R.id.btnSwitch)
    val btnParent: View = root.findViewById(R.id.btnParent)
    val btnExpand: View = root.findViewById(R.id.btnExpand)
    val ivCompass: ImageView = root.findViewById(R.id.ivCompass)
    val ivCompassRing: ImageView = root.findViewById(R.id.ivCompassRing)
    val tvDegree: TextView = root.findViewById(R.id.tvDegree)
    val tvFacing: TextView = root.findViewById(R.id.tvFacing)
    val tvSitting: TextView = root.findViewById(R.id.tvSitting)
    val a: CompoundButton = root.findViewById(R.id.a)
    val b: CompoundButton = root.findViewById(R.id.b)
    val expandArrow: View = root.findViewById(R.id.expandArrow)
    val f: View = root.findViewById(R.id.f)
    val layoutLocation: View = root.findViewById(R.id.layoutLocation)
    val layoutNoLocation: View = root.findViewById(R.id.layoutNoLocation)
    val layoutReadings: View = root.findViewById(R.id.layoutReadings)
}

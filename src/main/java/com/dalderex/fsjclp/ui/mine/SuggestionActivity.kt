/*
 * Shows the suggestion screen: onCreate only inflates activity_suggestion and adds no listeners or
 * logic.
 */
package com.dalderex.fsjclp.ui.mine

import android.app.Activity
import android.os.Bundle
import com.dalderex.fsjclp.R

class SuggestionActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_suggestion)
    }
}

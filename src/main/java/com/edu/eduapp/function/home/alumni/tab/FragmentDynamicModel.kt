/*
 * An empty ViewModel for the dynamic tab that holds no state.
 */
package com.edu.eduapp.function.home.alumni.tab

import androidx.lifecycle.ViewModel

class FragmentDynamicModel : ViewModel()

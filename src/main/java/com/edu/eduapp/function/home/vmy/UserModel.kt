/*
 * Empty ViewModel with no state or methods of its own.
 */
package com.edu.eduapp.function.home.vmy

import androidx.lifecycle.ViewModel

class UserModel : ViewModel() {
}

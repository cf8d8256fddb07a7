package vn.com.cyretro.qlnh.obnodex.common

import io.reactivex.disposables.CompositeDisposable

/**
 * Run by the main screen on each resume for German installations. The rule it applies is not in
 * this code base, so check() finds nothing to enforce.
 */
class NationalPolicyChecker(private val disposables: CompositeDisposable) {
    fun check() {
        disposables.clear()
    }
}

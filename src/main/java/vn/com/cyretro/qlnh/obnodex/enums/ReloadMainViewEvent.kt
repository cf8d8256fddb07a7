package vn.com.cyretro.qlnh.obnodex.enums

/**
 * Bus event that asks the main screen to rebuild its pages for the current roles.
 */
class ReloadMainViewEvent

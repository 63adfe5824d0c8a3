package app.ui

// The screen that hosts the exit dialog's banner.
interface BannerHost

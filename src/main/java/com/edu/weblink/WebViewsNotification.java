package com.edu.weblink;

// The web screen for a page that a push names
public class WebViewsNotification extends WebViewssOther {
}

/*
 * Shows a splash screen and, after three seconds, routes either to WebViewsNotification or to
 * HomeActivity. The choice depends on whether the launch extras carried a "rurl" key.
 */
package com.edu.weblink;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

public class SplashActivity extends Activity {
    String redirect_url="";
String BaseUrl="https://school-portal.example";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        // Reads the redirect path from the launch extras

        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                final Object value = getIntent().getExtras().get(key);
                Log.d("Splash Data - ", "Key: " + key + " Value: " + value);
                // The key is matched case-insensitively, and the value is cast to String, which
                // throws if the sender stored another type.
                if (key.equalsIgnoreCase("rurl")) {
                   redirect_url = (String) value;
                } else {
                    Log.e("Other Keys ", "Do't print other keys");
                }
            }
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (   redirect_url.length()>0) {
                    Intent i=new Intent(SplashActivity.this,WebViewsNotification.class);
                    Bundle b=new Bundle();
            // For a "rurl" of "news.htm", the url becomes BaseUrl + "/news.htm".
            b.putString("url",BaseUrl +"/"+redirect_url);
                    i.putExtras(b);
                    startActivity(i);
                    finish();
                }else {
                    Intent i=new Intent(SplashActivity.this,HomeActivity.class);
                    startActivity(i);
                    finish();
                }
            }
        }, 3000);


    }
    /**
     * Empty, so back is ignored while the splash waits.
     */
    @Override
    public void onBackPressed(){
    }
}

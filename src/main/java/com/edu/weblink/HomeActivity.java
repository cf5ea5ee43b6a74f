/*
 * Shows a screen of four card buttons, and each one opens WebViewssOther with a "url" extra and a
 * "pagenam" extra. Student and parent get the portal login page with pagenam "student", while
 * teacher and admin get the bare base address with pagenam "teacher". Saved preferences are loaded
 * through PrefsMy before any click can happen, and each handler then checks user_id to decide
 * whether to close this screen after launching. Back ends the whole app.
 */
package com.edu.weblink;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;

public class HomeActivity  extends Activity{
    static String BaseUrl="https://school-portal.example";
    CardView btn_student,btn_parent,btn_teacher,btn_admin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activiry);

        btn_student= findViewById(R.id.btn_student);
        btn_teacher= findViewById(R.id.btn_teacher);
        btn_admin= findViewById(R.id.btn_admin);
        btn_parent= findViewById(R.id.btn_parent);

        // Runs before any handler is wired, so every click reads user_id as it stands after this
        // call.
        PrefsMy.getInstance().loadPrefs(HomeActivity.this);
        Log.e("datassssss ","lllllll  "+ PrefsMy.getInstance().user_id);

        btn_student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(HomeActivity.this,WebViewssOther.class);
                Bundle b=new Bundle();
         b.putString("url",BaseUrl+"/mlogin.htm");
                b.putString("pagenam","student");
                i.putExtras(b);
                startActivity(i);
                // Closes this screen only when user_id is non-empty; with an empty id this
                // activity stays in the back stack under the web view.
                if (PrefsMy.getInstance().user_id.length()!=0){
                    finish();
                }

            }
        });
        btn_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(HomeActivity.this,WebViewssOther.class);
                Bundle b=new Bundle();
                b.putString("url",BaseUrl+"/mlogin.htm");
                b.putString("pagenam","student");
                i.putExtras(b);

                // CLEAR_TOP removes any activities above an existing WebViewssOther in this task;
                // the student handler sets no flags.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                if (PrefsMy.getInstance().user_id.length()!=0){
                    finish();
                }
            }
        });
        btn_teacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(HomeActivity.this,WebViewssOther.class);
                Bundle b=new Bundle();
                b.putString("url",BaseUrl);
                b.putString("pagenam","teacher");
                i.putExtras(b);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                if (PrefsMy.getInstance().user_id.length()!=0){
                    finish();
                }
            }
        });
        btn_admin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(HomeActivity.this,WebViewssOther.class);
                Bundle b=new Bundle();
                b.putString("url",BaseUrl);
                // Sends the same extras as the teacher button: the bare base url and pagenam
                // "teacher".
                b.putString("pagenam","teacher");
                i.putExtras(b);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                if (PrefsMy.getInstance().user_id.length()!=0){
                    finish();
                }
            }
        });
    }
    @Override
    public void onBackPressed(){
        // System.exit(0) after finishAffinity ends the process, so Back closes the app rather than
        // returning to an earlier screen.
        finish();
        finishAffinity();
        System.exit(0);
    }
}

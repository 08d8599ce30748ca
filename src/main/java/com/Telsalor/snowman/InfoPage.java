package com.Telsalor.snowman;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Privacy page opened from SecongPage.
 */
public class InfoPage extends AppCompatActivity {

    public InfoPage() {
        super(R.layout.activity_info_page);
    }
}

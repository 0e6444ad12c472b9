/*
 * An AppCompatActivity subclass that adds no members of its own.
 */
package com.sylevo.cp365.footballgame;

import android.support.v7.app.AppCompatActivity;

public class FootballGameTabActivity extends AppCompatActivity {
}

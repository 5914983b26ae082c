/*
 * Base activity that stores the activity itself both as a Context and as an AppCompatActivity
 * host, so subclasses can pass either one to helpers.
 */
package com.lw.internalmarkiting.ui.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import core.CoreActivity;

public abstract class BaseActivity extends CoreActivity {
  protected Context context;

  public AppCompatActivity host = this;

  {
    this.context = this;
  }

  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
  }
}

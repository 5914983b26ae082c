package core;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The AppCompat activity that the app's screens build on.
 */
public abstract class CoreActivity extends AppCompatActivity {
}

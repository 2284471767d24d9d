package com.brametec.planner.helper;

import androidx.core.content.FileProvider;

/**
 * FileProvider
 */

public class MyProvider extends FileProvider {
}

/*
 * An IOException that carries the check-connection message from Constants, for requests made while
 * offline.
 */
package com.example.homework.utils.network

import com.example.homework.utils.Constants
import java.io.IOException

class NoConnectivityException : IOException(Constants.CHECK_INTERNET_CONNECTION)

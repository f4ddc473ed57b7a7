/*
 * Declares a single callback to run once all requested permissions are granted.
 */
package com.example.homework.listener

interface PremissionGrant {
    fun allPremissiongranted()
}

/*
 * Shows a grid of other apps in a window sized to most of the screen. onCreate builds an AES key
 * by joining sixteen string parts from the application object in a fixed order. It decrypts a
 * Base64 payload with that key and passes the text, or null on any failure, to LoadTask together
 * with this activity. The adapter wraps the shared items list. A tap on a cell opens that item's
 * store link when online, and otherwise shows an alert.
 */
package com.belveren.kidsgkquiz2019

import ui.ButtonClickListener
import ui.BackPressBlocker
import app.ui.LoadTask
import app.ui.MoreApplicationAdapter
import app.ui.MoreAppItem

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.GridView
import android.widget.ImageView

import g.i_2

import java.nio.charset.StandardCharsets

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class MoreApplicationsDialogue : i_2(), AdapterView.OnItemClickListener {
    /**
     * Set at the start of onCreate; onItemClick depends on it being initialised.
     */
    lateinit var appObject: MainTTSApplication
    lateinit var gvMoreAppsGV: GridView
    lateinit var adapter: MoreApplicationAdapter

    private val encryptedPayload = "sHkPlLLiGfSPY7C1Z0wknsxCYdaDPXwYHNlieVGc4TvkDW8QjyjA9tfrzQquJvK9kNVgQYKtDjtUftOrurY+aQ=="
    /**
     * Replaced in onCreate by the decrypted text, or by null when decryption throws.
     */
    private var decryptedPayload: String? = ""

    /**
     * The adapter receives this same list instance.
     */
    val items = ArrayList<MoreAppItem?>()
    var offline = true
    val placeholder = ""

    private val backPressBlocker = BackPressBlocker(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_popup_maps)

        appObject = applicationContext as MainTTSApplication

        // The parts are read in an order that differs from their numbering, and the key is their
        // concatenation in this order, so reordering these lines changes the key and decryption
        // fails.
        val part1 = appObject.seedPart10
        val part2 = appObject.seedPart6
        val part3 = appObject.seedPart9
        val part4 = appObject.seedPart11
        val part5 = appObject.seedPart8
        val part6 = appObject.seedPart2
        val part7 = appObject.seedPart14
        val part8 = appObject.seedPart3
        val part9 = appObject.seedPart4
        val part10 = appObject.seedPart16
        val part11 = appObject.seedPart7
        val part12 = appObject.seedPart12
        val part13 = appObject.seedPart5
        val part14 = appObject.seedPart13
        val part15 = appObject.seedPart1
        val part16 = appObject.seedPart15

        val aesKey = part1 + part2 + part3 + part4 + part5 + part6 + part7 + part8 +
                part9 + part10 + part11 + part12 + part13 + part14 + part15 + part16

        decryptedPayload = try {
            // Cipher.init rejects keys that are not 16, 24 or 32 bytes long; a wrong length throws
            // and is caught below.
            val keyBytes = aesKey.toByteArray(charset = Charsets.UTF_8)
            val secretKey = SecretKeySpec(keyBytes, "AES")
            // "AES" with no mode uses the provider's default mode and padding, and the payload
            // must match them.
            val cipher = Cipher.getInstance("AES")

            cipher.init(Cipher.DECRYPT_MODE, secretKey)
            val decoded = Base64.decode(encryptedPayload, Base64.DEFAULT)
            val utf8 = StandardCharsets.UTF_8

            String(cipher.doFinal(decoded), utf8)
        } catch (e: Exception) {
            null
        }

        // Defaults to true when the starting intent has no OFFLINE extra.
        offline = intent.getBooleanExtra("OFFLINE", true)
        gvMoreAppsGV = this.findViewById(R.id.moreApplicationsGrid)

        adapter = MoreApplicationAdapter(this, items)
        gvMoreAppsGV.adapter = adapter
        gvMoreAppsGV.onItemClickListener = this

        val imgLoading = this.findViewById<ImageView>(R.id.moreLoadingImage)

        val btnExit = this.findViewById<Button>(R.id.btnExit)
        btnExit.setOnClickListener(ButtonClickListener(this, 0))

        val btnCancel = this.findViewById<Button>(R.id.btnCancel)
        btnCancel.setOnClickListener(ButtonClickListener(this, 1))

        val height = resources.displayMetrics.heightPixels
        val width = resources.displayMetrics.widthPixels

        // For example, a 1080x1920 screen gives a 1026x1728 window; the double products are
        // truncated by toInt.
        window.setLayout((width * 0.95).toInt(), (height * 0.90).toInt())
        // Runs after the grid and its adapter are wired.
        val loadTask = LoadTask(this, decryptedPayload)
        loadTask.execute()

        k.b(this, backPressBlocker)
    }

    override fun onItemClick(adapterView: AdapterView<*>?, view: View, position: Int, id: Long) {
        // Connectivity is checked when the tap happens, not from the offline field.
        if (appObject.isOnline()) {
            // The cast assumes the adapter returns a non-null MoreAppItem for every position.
            val item = gvMoreAppsGV.adapter.getItem(position) as MoreAppItem
            val intent = Intent(Intent.ACTION_VIEW)

            intent.data = Uri.parse(item.moreApplicationPlayStore)

            startActivity(intent)
        } else {
            val builder = AlertDialog.Builder(this)

            builder.setTitle("No Internet!")
            builder.setIcon(R.drawable.nonetwork)
            builder.setMessage("You are not connected to internet.")

            // With a null listener, OK only dismisses the dialog; setCancelable(false) means back
            // or an outside touch does not close it.
            builder.setPositiveButton("OK", null)
            builder.setCancelable(false)

            val dialog = builder.create()
            dialog.show()
        }
    }
}

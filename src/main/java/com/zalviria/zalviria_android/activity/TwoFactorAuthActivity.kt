/*
 * Shows a screen where the user enters an emailed verification code and hands it back to the
 * launching activity as a result. On first display and after each successful resend, a 60-second
 * countdown runs. The countdown writes the remaining seconds into the info text. When it ends, it
 * shows the resend button again. Resending uses the username and password passed in with the
 * launching intent.
 */
package com.zalviria.zalviria_android.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zalviria.zalviria_android.R
import com.zalviria.zalviria_android.databinding.ActivityTwoFactorAuthBinding
import com.zalviria.zalviria_android.webservice.ZalviriaWebService

class TwoFactorAuthActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTwoFactorAuthBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTwoFactorAuthBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        binding.textView2.text = resources.getString(R.string.copy_right)

        // Same text that onFinish restores; each tick replaces it with a copy that has the seconds
        // appended.
        binding.infoText.setText("For security reasons, we require additional infomation to verify your account,please find the code in your email.")

        try {
            binding.versionNumber.text = "v" + packageManager.getPackageInfo(
                packageName, 0
            ).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        binding.btnVerify.setOnClickListener {
            // Whitespace is trimmed first, so a blank entry does nothing and the screen stays
            // open.
            val verificationCode = binding.txtVerificationCode.text.trim().toString()
            if (verificationCode.isNotEmpty()) {
                // The caller receives the code under the "verification_code" extra together with
                // RESULT_OK.
                val intent = Intent()
                intent.putExtra("verification_code", verificationCode)
                setResult(RESULT_OK, intent)
                finish()
            }
        }

        binding.btnResendCode.setOnClickListener {
            // These come from the launching intent's extras and are null if it did not supply
            // them.
            val username = intent.getStringExtra("username")
            val password = intent.getStringExtra("password")
            ZalviriaWebService.manager(this)
                .resendVerificationCode(username, password)
                .subscribe({
                    binding.btnResendCode.visibility = View.INVISIBLE
                    startTimer()
                }, {})
        }

        startTimer()
    }

    lateinit var timer: CountDownTimer

    // Shows a one-minute countdown, then offers to resend the code
    private fun startTimer() {
        // 60000 ms in total, with a tick every 1000 ms.
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the value, so 42500 ms left shows as 42.
                val second = java.lang.String.format("%d", millisUntilFinished / 1000)
                binding.infoText.setText("For security reasons, we require additional infomation to verify your account,please find the code in your email. $second")
            }

            override fun onFinish() {
                binding.infoText.setText("For security reasons, we require additional infomation to verify your account,please find the code in your email.")
                binding.btnResendCode.visibility = View.VISIBLE
            }
        }
        timer.start()
    }
}

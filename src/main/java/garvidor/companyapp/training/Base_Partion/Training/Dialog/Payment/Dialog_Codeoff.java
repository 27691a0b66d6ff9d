/*
 * Reuses the wallet payment screen's layout, discount field and pay button, but relabels the
 * button for online payment. It overrides pay to post the product's uuid_value, price and mobile,
 * with the typed code, to the online payment call. A true status opens the returned link in a
 * browser and closes the screen; a false one only shows the server's message.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import garvidor.companyapp.training.R;

/**
 * Pays for a product ("uuid_value") online: the server answers a payment link that opens in the
 * browser.
 */
public class Dialog_Codeoff extends Dialog_Codeoffe_wallet {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvPay.setText(R.string.pay_online);
    }

    @Override
    public void pay(String code) {
        request(retrofitApi.submit_payment_online(sharedPreference.get_api_token(), sharedPreference.get_uuid(), "1", getIntent().getStringExtra("uuid_value"),
                getIntent().getStringExtra("price"), 0, "", getIntent().getStringExtra("mobile"), code, 0, 19),
                findViewById(R.id.pb_pay), null, response -> {
                    if (response.isStatus()) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.getLink())));
                        finish();
                    } else {
                        Toast.makeText(this, "" + response.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}

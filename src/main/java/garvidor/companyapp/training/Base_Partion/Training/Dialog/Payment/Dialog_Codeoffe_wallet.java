/*
 * Shows the product's name, formatted price and message from the intent. Tapping pay sends the
 * trimmed discount code, which may be empty. The pay method is public and overridable, so a
 * subclass keeps this layout and binding but sends a different request. The server's message is
 * shown whatever the answer, and only a true status closes the screen.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import garvidor.companyapp.training.Base_Partion.ActBase;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

/**
 * Pays for a product ("product_uuid", "name", "price", "message") from the wallet, with an
 * optional discount code. For a gift ("type_param" "gift") the friend's "mobile" and
 * "countryCode" go with it and the friend receives the product.
 */
public class Dialog_Codeoffe_wallet extends ActBase {
    /**
     * Public so a subclass can reach the code field and relabel the pay button.
     */
    public EditText etCode;
    public TextView tvPay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_payment);
        Number_Formater_Aln formater = new Number_Formater_Aln();
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.tv_price)).setText(formater.replaceEngToArb(formater.GetMoneyFormat("" + getIntent().getStringExtra("price"))) + " تومان");
        ((TextView) findViewById(R.id.tv_message)).setText(getIntent().getStringExtra("message"));
        etCode = findViewById(R.id.et_code);
        tvPay = findViewById(R.id.tv_pay);
        tvPay.setOnClickListener(view -> pay(etCode.getText().toString().trim()));
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        ((Global) getApplication()).getGitHubComponent().inject_pay_wallet(this);
        createPresenter();
    }

    public void pay(String code) {
        request(retrofitApi.pay_wallet(sharedPreference.get_api_token(), sharedPreference.get_uuid(), getIntent().getStringExtra("product_uuid"),
                getIntent().getStringExtra("type_param"), getIntent().getStringExtra("mobile"), getIntent().getStringExtra("countryCode"), code, 19),
                findViewById(R.id.pb_pay), null, response -> {
                    Toast.makeText(this, "" + response.getMessage(), Toast.LENGTH_SHORT).show();
                    if (response.isStatus())
                        finish();
                });
    }
}

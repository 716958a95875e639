/*
 * Binds a list of detail models to rows inflated from transaction_detail_item_layout, one row per
 * list element, each showing the model's title and amount as plain text. The adapter keeps the
 * caller's list reference and reads its size on every getItemCount call. The constructor's context
 * supplies the amount colour.
 */
package com.brilerio.faciltymgt.PaymentTransaction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.faciltymgt.R;

import java.util.ArrayList;

public class TransactionDetailAdapter extends RecyclerView.Adapter<TransactionDetailAdapter.ViewHolder> {

  private Context context;
  /**
   * This list is shared with the caller by reference. Changes to it show on screen once the
   * RecyclerView is notified.
   */
  public ArrayList<TransactionDetailModel> transactionDetailModelArrayList;

  public TransactionDetailAdapter(Context context, ArrayList<TransactionDetailModel> transactionDetailModelArrayList) {
        this.context = context;
        this.transactionDetailModelArrayList = transactionDetailModelArrayList;
    }

    @NonNull
    @Override
    public TransactionDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_detail_item_layout, parent, false);
        return new TransactionDetailAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTransactionTitle.setText(transactionDetailModelArrayList.get(position).title);
        holder.tvTransactionAmount.setText(transactionDetailModelArrayList.get(position).amount);
        // Every amount is coloured reddish_shade, whatever its sign or value.
        holder.tvTransactionAmount.setTextColor(context.getResources().getColor(R.color.reddish_shade));
    }

    @Override
    public int getItemCount() {
        return transactionDetailModelArrayList.size();
    }

    /**
     * Holds the two text views found once per inflated row, so binding does not search the layout
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView tvTransactionTitle,tvTransactionAmount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTransactionTitle = itemView.findViewById(R.id.tv_transaction_title);
            tvTransactionAmount = itemView.findViewById(R.id.tv_transaction_amount);
        }
    }
}

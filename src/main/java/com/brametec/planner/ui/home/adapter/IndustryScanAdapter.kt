/*
 * Lists Company records, showing each company's name, formatted contact number, operator name and
 * registered capital, with one industry icon shared by every row. onBindViewHolder fills each row
 * from its Company and then calls bindIndustryIcon, so the icon follows the adapter's current
 * industryCode rather than anything stored on the company. setIndustryCode only swaps the code, so
 * rows that are already bound keep their icon until they are bound again.
 */
package com.brametec.planner.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.PhoneUtils
import com.brametec.planner.R
import com.brametec.planner.databinding.ItemIndustryScanBinding
import com.brametec.planner.ui.home.bean.Company

/**
 * industryCode is matched against single capital letters, and any other value, including a
 * lowercase letter, falls to the branch that clears the icon.
 */
class IndustryScanAdapter(private val companies: List<Company>, private var industryCode:String) :
    RecyclerView.Adapter<IndustryScanAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            ItemIndustryScanBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val company = companies[position]
        bindIndustryIcon(holder.getIndustryIcon())
        holder.getCompanyText().text = company.name
        holder.getContactText().text = PhoneUtils.formatPhone(company.contact_number)
        holder.getOperatorText().text = company.oper_name
        // An empty capital gives blank text rather than a bare label. Otherwise the fixed prefix
        // is joined to the raw value, so "100万" becomes "注册资金100万".
        if (company.regist_capi.isEmpty()) {
            holder.getCapitalText().text = ""
        } else {
            holder.getCapitalText().text = "注册资金" + company.regist_capi
        }
    }

    private fun bindIndustryIcon(imageView:ImageView) {
        // Ten letters each map to their own drawable. The image is set on every bind, so a
        // recycled row never keeps an icon from an earlier code.
        when (industryCode) {
            "A" -> {
                imageView.setImageResource(R.drawable.industry_a)
            }

            "R" -> {
                imageView.setImageResource(R.drawable.industry_r)
            }

            "K" -> {
                imageView.setImageResource(R.drawable.industry_k)
            }

            "L" -> {
                imageView.setImageResource(R.drawable.industry_l)
            }

            "C" -> {
                imageView.setImageResource(R.drawable.industry_c)
            }

            "M" -> {
                imageView.setImageResource(R.drawable.industry_m)
            }

            "P" -> {
                imageView.setImageResource(R.drawable.industry_p)
            }

            "O" -> {
                imageView.setImageResource(R.drawable.industry_o)
            }

            "E" -> {
                imageView.setImageResource(R.drawable.industry_e)
            }

            "F" -> {
                imageView.setImageResource(R.drawable.industry_f)
            }

            // Unknown code: clear the icon
            else -> {
                imageView.setImageResource(0)
            }
        }
    }

    fun setIndustryCode(industryCode: String) {
        this@IndustryScanAdapter.industryCode = industryCode
    }

    override fun getItemCount(): Int {
        return companies.size
    }

    class MyViewHolder(itemView: ItemIndustryScanBinding) :
        RecyclerView.ViewHolder(itemView.root) {

        private val industryIcon: ImageView
        private val companyText: TextView
        private val contactText: TextView
        private val operatorText: TextView

        private val capitalText: TextView

        fun getIndustryIcon(): ImageView {
            return industryIcon
        }

        fun getCompanyText(): TextView {
            return companyText
        }

        fun getContactText(): TextView {
            return contactText
        }

        fun getOperatorText(): TextView {
            return operatorText
        }

        fun getCapitalText(): TextView {
            return capitalText
        }

        /**
         * The binding's view names do not match their roles here: the company name goes into
         * countText, the contact into statusText, the operator into subtitleText and the capital
         * into titleText.
         */
        init {
            industryIcon = itemView.iconImage
            companyText = itemView.countText
            contactText = itemView.statusText
            operatorText = itemView.subtitleText
            capitalText = itemView.titleText
        }
    }
}

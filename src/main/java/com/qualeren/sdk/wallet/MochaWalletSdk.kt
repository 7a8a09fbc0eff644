/*
 * Exposes wallet balance, redemption and transaction queries as calls returning Result, each
 * running its WalletApi request inside the block passed to userAuthorize. Every response goes
 * through getResponseBody, which returns the mapped body on success and sends unsuccessful or
 * empty responses through ApiError.toResult. Mapper classes turn raw bodies into MonetaryAmount,
 * WalletRedemption or WalletTransaction values. Transaction queries send their date range as UTC
 * day strings and a fixed page size.
 */
package com.qualeren.sdk.wallet

import android.annotation.SuppressLint
import androidx.annotation.Keep
import com.qualeren.sdk.internal.assertNotMainThread
import com.qualeren.sdk.internal.framework.api.response.ApiError
import com.qualeren.sdk.wallet.internal.ApiWalletRedemptionRequest
import com.qualeren.sdk.wallet.internal.SessionAuthorizer
import com.qualeren.sdk.wallet.internal.WalletApi
import ie.f0_2
import xk.y_2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import logging.Logger

/**
 * Access to user wallet data and redemptions.
 */
@Keep
class MochaWalletSdk internal constructor(
    private val moshi: f0_2,
    internal val walletApi: WalletApi,
    private val userAuthorize: SessionAuthorizer,
) {
    /**
     * Get user balance.
     *
     * @return [Result] with value of [MonetaryAmount] or error
     */
    fun getBalance(): Result<MonetaryAmount> {
        assertNotMainThread()
        // The same balance endpoint also backs canRedeemCashBack; only the mapping of the response
        // differs.
        return userAuthorize {
            walletApi
                .getBalance()
                .execute()
                .getResponseBody("Get Balance") { response ->
                    BalanceToAmount(response)
                        .also { Logger.d("Balance Amount $it") }
                }
        }
    }

    /**
     * Check if the redemption is allowed.
     *
     * @return [Result] with value of `true` if redemption is allowed.
     */
    fun canRedeemCashBack(): Result<Boolean> {
        assertNotMainThread()

        // Availability is computed from the balance response by RedemptionAvailabilityCheck, which
        // is also given this SDK instance.
        return userAuthorize {
            walletApi
                .getBalance()
                .execute()
                .getResponseBody("Can Redeem Cashback") { response ->
                    RedemptionAvailabilityCheck(this)(response)
                        .also { Logger.d("Balance $it") }
                }
        }
    }

    fun redeemCashBack(points: Int): Result<Boolean> {
        assertNotMainThread()
        return userAuthorize {
            walletApi
                .postRedemption(ApiWalletRedemptionRequest(points))
                .execute()
                .getResponseBody("Redeem CashBack") {
                    // A successful, non-empty response is reported as true without reading its
                    // content; failures come back as a failed Result rather than false.
                    true
                }
        }
    }

    /**
     * Get a list of all wallet redemptions.
     *
     * @return [Result] with value of [List] of redemption objects or error
     */
    fun getRedemptionList(): Result<List<WalletRedemption>> {
        assertNotMainThread()
        return userAuthorize {
            walletApi
                .getRedemptions()
                .execute()
                .getResponseBody("Get Redemption List") { response ->
                    RedemptionListMapper(response)
                }
        }
    }

    fun getSalesTransactions(
        startUtc: Date,
        endUtc: Date,
        currentPage: Int,
    ): Result<List<WalletTransaction>> {
        assertNotMainThread()
        // Both dates are cut to their UTC day, so the time of day in startUtc and endUtc is
        // dropped before sending; currentPage is passed through unchanged.
        return userAuthorize {
            walletApi
                .getSales(
                    startUtc.toServerDate(),
                    endUtc.toServerDate(),
                    currentPage,
                    MAX_TRANSACTIONS_PER_PAGE,
                )
                .execute()
                .getResponseBody("Get Sales Transactions") { response ->
                    TransactionResponseListMapper(response)
                }
        }
    }

    @SuppressLint("CheckResult")
    fun getCashBackTransactions(
        startUtc: Date,
        endUtc: Date,
        currentPage: Int,
    ): Result<List<WalletTransaction>> {
        assertNotMainThread()

        // Differs from getSalesTransactions only in the endpoint and in using
        // TransactionListMapper instead of TransactionResponseListMapper.
        return userAuthorize {
            walletApi
                .getCashback(
                    startUtc.toServerDate(),
                    endUtc.toServerDate(),
                    currentPage,
                    MAX_TRANSACTIONS_PER_PAGE
                )
                .execute()
                .getResponseBody("Get CashBack Transactions") { response ->
                    TransactionListMapper(response)
                }
        }
    }

    /**
     * There is no try/catch here, so anything thrown by the mapper or by errorBody().string()
     * leaves this function; execute() runs earlier in the caller's block.
     */
    internal fun <Input, Output> y_2<Input>.getResponseBody(
        tag: String,
        mapper: (Input) -> Output,
    ): Result<Output> {
        // isSuccessful tells whether the call succeeded; body() holds the body, errorBody() the error body
        return if (isSuccessful) {
            val body = body()
            if (body != null) {
                Result.success(mapper(body))
            } else {
                Exception("Empty response body").parseError(tag)
            }
        } else {
            Exception(
                errorBody()?.string() ?: "Empty error body"
            ).parseError(tag)
        }
    }

    private fun <Data> Throwable.parseError(tag: String): Result<Data> {
        return ApiError.toResult(moshi, this, tag)
    }

    /**
     * SimpleDateFormat is not thread-safe, so the shared formatter is locked while formatting;
     * because it uses UTC, a local evening west of UTC can already format as the next day.
     */
    private fun Date.toServerDate() = synchronized(dateTimeFormatter) { dateTimeFormatter.format(this) }

    companion object {
        private const val STATUS_REQUESTED = "requested"
        /**
         * Page size sent with every sales and cashback transaction query.
         */
        private const val MAX_TRANSACTIONS_PER_PAGE = 50
        private val dateTimeFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }
}

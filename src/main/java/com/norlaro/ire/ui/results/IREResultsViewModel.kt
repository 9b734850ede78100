/*
 * Builds the product list for a planogram results screen from the assigned planogramResults. On
 * ON_CREATE, loadData runs in the background: it strips deleted and "noise" entries, publishes the
 * planogram name, then publishes recognized and unrecognized products while toggling loading.
 * removeNoise must run before generateIRSProductList because it fills the lateinit lists that the
 * second step reads.
 */
package com.norlaro.ire.ui.results

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import com.norlaro.ire.data.dto.results.IREProduct
import com.norlaro.ire.domain.entities.Category
import com.norlaro.ire.domain.entities.EditType
import com.norlaro.ire.domain.entities.EditedResult
import com.norlaro.ire.domain.entities.PlanogramResults
import com.norlaro.ire.domain.entities.ProductInfo
import com.norlaro.ire.ui.base.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IREResultsViewModel : BaseViewModel(), LifecycleObserver {

    val irsProductList = MutableLiveData<ArrayList<IREProduct>>()
    val loading = MutableLiveData<Boolean>()
    val planogramName: MutableLiveData<String> = MutableLiveData()

    private var filteredRecognitions: MutableList<EditedResult>? = null
    private lateinit var filteredProducts: MutableList<ProductInfo>
    private lateinit var filteredCategories: MutableList<Category>

    /**
     * Must be assigned before ON_CREATE fires, since the coroutine in loadData reads it.
     */
    lateinit var planogramResults : PlanogramResults

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun loadData() {
        loading.postValue(true)
        GlobalScope.launch {

            // With no edited results, loading is cleared and no list or name is posted.
            if(planogramResults.editedResults == null) { loading.postValue(false); return@launch }

            removeNoise()
            loadPlanogramName()
            generateIRSProductList()
            loading.postValue(false)
        }
    }

    private fun removeNoise() {
        // Drops deleted edits and any recognition whose title contains "noise"; the !! relies on
        // the null check in loadData.
        filteredRecognitions = planogramResults.editedResults?.filter {editedResult-> editedResult.editType != EditType.delete }!!.toMutableList()
        filteredRecognitions?.removeAll { it.title.contains("noise") }

        // Products and categories whose names contain "noise" are removed as well, so they are
        // neither matched nor listed as unrecognized.
        filteredProducts = planogramResults.planogram.products.toMutableList()
        filteredProducts.removeAll { it.name.contains("noise") }

        filteredCategories = planogramResults.planogram.categories.toMutableList()
        filteredCategories.removeAll { it.name.contains("noise") }
    }

    private suspend fun loadPlanogramName() {
        withContext(Dispatchers.IO) {
            planogramName.postValue(planogramResults.planogram.planogramName)
        }
    }

    private suspend fun generateIRSProductList() {
        withContext(Dispatchers.IO) {
            val tempIRSProductList = arrayListOf<IREProduct>()
            // A recognition whose id equals a product's productId yields an entry flagged true;
            // recognitions with no matching product are skipped, and a product recognized twice
            // appears twice. Its category is null when no filtered category has that id.
            filteredRecognitions?.forEach { result ->
                filteredProducts.find { it.productId == result.id }
                    ?.let { productInfo ->
                        val isCompetitor = productInfo.isCompetitor
                        val category =
                            filteredCategories.find { it.id == productInfo.categoryId }
                        tempIRSProductList.add(
                            IREProduct(
                                productInfo,
                                category,
                                true,
                                isCompetitor = isCompetitor
                            )
                        )
                    }
            }

            // Products with no recognized entry are appended flagged false, so products A and B
            // with recognitions A and A give A true, A true, B false.
            val notRecognizedProducts = filteredProducts.filter { product ->
                tempIRSProductList.none { recognizedProduct ->
                    recognizedProduct.product == product
                }
            }
            notRecognizedProducts.forEach { notRecognizedProduct ->
                val isCompetitor = notRecognizedProduct.isCompetitor
                val category =
                    filteredCategories.find { it.id == notRecognizedProduct.categoryId }
                tempIRSProductList.add(
                    IREProduct(
                        notRecognizedProduct,
                        category,
                        false,
                        isCompetitor = isCompetitor
                    )
                )
            }

            // postValue is used because this runs off the main thread.
            irsProductList.postValue(tempIRSProductList)
        }
    }
}

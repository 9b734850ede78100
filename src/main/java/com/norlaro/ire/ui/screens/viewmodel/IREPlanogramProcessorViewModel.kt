/*
 * Runs planogram recognition over a set of shelf photos in the background, keeps the recognised
 * and user-edited results, and turns them into a PlanogramResults report with counts and
 * share-of-space figures. process must finish first. It loads the planogram and fills products,
 * capture, originalResults, editedResults and objectDetectionResults, then posts
 * currentPhotoIndex. recalculateCountings folds changes in editedResults into the SKU and category
 * lists of the image at currentPhotoIndex. sendResults reads all of this state, builds product
 * rows through getIRSProductList and one of three share-of-space rules, adds the report to
 * PlanogramsRepository and passes it to the SDK listener.
 */
package com.norlaro.ire.ui.screens.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlaro.ire.classifier.PlanogramProcessor
import com.norlaro.ire.classifier.Recognition
import com.norlaro.ire.data.repository.IREPlanogramRepositorySource
import com.norlaro.ire.domain.entities.Address
import com.norlaro.ire.domain.entities.Capture
import com.norlaro.ire.domain.entities.Category
import com.norlaro.ire.domain.entities.City
import com.norlaro.ire.domain.entities.Country
import com.norlaro.ire.domain.entities.CustomerInfo
import com.norlaro.ire.domain.entities.Dimensions
import com.norlaro.ire.domain.entities.EditType
import com.norlaro.ire.domain.entities.EditedResult
import com.norlaro.ire.domain.entities.IRSProduct
import com.norlaro.ire.domain.entities.Planogram
import com.norlaro.ire.domain.entities.PlanogramResults
import com.norlaro.ire.domain.entities.PlanogramResultsCalculator
import com.norlaro.ire.domain.entities.PlanogramType
import com.norlaro.ire.domain.entities.ProductCoordinate
import com.norlaro.ire.domain.entities.ProductInfo
import com.norlaro.ire.domain.entities.ShareOfShelfType
import com.norlaro.ire.domain.entities.State
import com.norlaro.ire.domain.entities.Territory
import com.norlaro.ire.domain.entities.UserInfo
import com.norlaro.ire.domain.sync.SyncController
import com.norlaro.ire.extensions.decodeBitmap
import com.norlaro.ire.module.StandaLoneModule
import com.norlaro.ire.ui.sync.PlanogramsRepository
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IREPlanogramProcessorViewModel(private val syncController: SyncController, private val repository: IREPlanogramRepositorySource,private val context:Context):
    ViewModel() {
    /**
     * Holds the recognitions that matched a planogram product, as classified. sendResults clears
     * their confidenceList in place.
     */
    var originalResults: List<Recognition>? = null
    /**
     * Working copy of the matched recognitions. Entries flagged as delete or noise stay in the
     * list, and each count filters them out itself.
     */
    var editedResults: MutableList<EditedResult>? = null
    /**
     * Set only at the end of process, so reading it earlier throws. sendResults and
     * recalculateCountings therefore need process to have completed.
     */
    lateinit var capture: Capture
    var photoList:List<String>? = null
    var planogram: Planogram? = null
    var products: List<ProductInfo>? = null
    /**
     * Index of the image that the recount methods act on. process posts 0 once all results are in
     * place.
     */
    var currentPhotoIndex = MutableLiveData(0)
    val processingProgress = MutableLiveData<Float>()
    val processingStage = MutableLiveData<String>()

    /**
     * Holds recognitions whose id matches no planogram product. They are reported as one unnamed
     * row in the product list.
     */
    var objectDetectionResults: List<Recognition>? = null
    /**
     * Indexed like capture.images. sendResults reads one entry per image, so both lists need at
     * least as many entries as there are images.
     */
    var latLongCaptureList: List<String> = mutableListOf()
    var latLongCaptureSourceList: List<String> = mutableListOf()

    fun process(planogramId: String, photoPaths: List<String>) {
        // Set before the planogram, which the screen takes as the sign that the photos are known.
        photoList = photoPaths
        // The repository call and classification run off the main thread, which is why LiveData is
        // updated with postValue.
        viewModelScope.launch(Dispatchers.Default) {
            // If no planogram is found, the non-null assertion throws inside the coroutine and
            // leaves every result field unset.
            planogram = repository.getPlanogram(planogramId)!!

            planogram!!.let {
                products = it.products.sortedWith(ProcessComparator())
                // Placeholder entry used for results marked as noise
                val noise = ProductInfo("",false,"","[NOISE]","","","","",Dimensions(0.0,0.0,false,0,0,0.0))
                // The noise entry is prepended, so index 0 of products is the noise choice and the
                // real products follow in sorted order.
                products = listOf(noise) + products!!
                val planogramResults = PlanogramProcessor(syncController,context).classify(photoPaths, it, ProcessProgressListener(this@IREPlanogramProcessorViewModel))

                // Recognitions without a matching planogram product are kept as plain object detections
                objectDetectionResults = planogramResults.recognitions.filter { planogram?.products?.firstOrNull { pr -> pr.productId == it.id } == null }
                capture =  Capture(id = UUID.randomUUID().toString(), images = planogramResults.capturedImages, averageProcessingTime = planogramResults.averageProcessingTime)
                // Uses the same filter as originalResults, but each entry is a new EditedResult
                // with its own copy of confidenceList, so edits leave originalResults untouched.
                editedResults = planogramResults.recognitions.filter { planogram?.products?.firstOrNull { pr -> pr.productId == it.id } != null }.map { result ->
                    EditedResult(id = result.id, title = result.title, confidence = result.confidence, location = result.location, photoIndex = result.photoIndex, confidenceList = result.confidenceList?.toMutableList())
                }.toMutableList()

                originalResults = planogramResults.recognitions.filter { planogram?.products?.firstOrNull { pr -> pr.productId == it.id } != null }

                // Posting only after every field is set means observers are notified once the
                // results can be read. Posting 0 again still notifies them.
                currentPhotoIndex.postValue(0)
            }
        }
    }

    /**
     * Builds the report from the current state, adds it to PlanogramsRepository, hands it to the
     * SDK results listener if one is set, and returns it.
     */
    fun sendResults(context: Context): PlanogramResults {
        val sdkManager = StandaLoneModule.instance

        // Gathers each image's categories. allCapturedSKUs counts category entries across all
        // images with repeats, while distinctCategoryCount counts unique ids: images with [A,B]
        // and [A] give 3 and 2.
        val allCategories = capture.images.flatMap { it.categories }
        val distinctCategoryCount = allCategories.distinctBy { it.id }.size
        val allCapturedSKUs = allCategories.size

        // Copies the location onto each image. Index i must exist in both lat-long lists,
        // otherwise an IndexOutOfBoundsException is thrown.
        for(i in 0 until capture.images.size){
            capture.images[i].latLong = latLongCaptureList[i]
            capture.images[i].latLongSource = latLongCaptureSourceList[i]
        }

        // The SKU ids are made distinct across all images, so [p1,p2] and [p1] give 2.
        val skuList = capture.images.flatMap{it.skus}.distinct()
        // Competitor products are left out of the planned faces, the share of space and the shelf
        // positions computed below.
        val showedProducts = planogram!!.products.filter { !it.isCompetitor }
        val showedIRSProducts = getIRSProductList().filter {product -> showedProducts.any { it.productId == product.productID }}
        // getIRSProductList runs here and again for the products field, so each call rebuilds the
        // rows and reruns the share-of-space rule.
        val faceCount = showedIRSProducts.sumBy { it.facesCount }
        val shareSpace = showedIRSProducts.sumByDouble { it.shareOfSpace }
        // Gives one entry per shelf position, so a product placed on three positions counts 3
        // toward plannedSKUs but only 1 toward showedSKUs.
        val planogramCoordinateList:List<ProductCoordinate> = planogram!!.shelfs.flatMap { it.products }.filter { coordinate -> showedProducts.any { coordinate.productId == it.productId } }
        val showedSKUs = planogramCoordinateList.distinctBy { it.productId }.size
        // Planned figures are reported only for the planogram type; every other type sends null.
        val planogramIntegrity = if(planogram!!.planogramType == PlanogramType.planogram) 100.0 else null
        val plannedSKUs = if(planogram!!.planogramType == PlanogramType.planogram) planogramCoordinateList.size else null


        val planogramResults = PlanogramResults(
            planogram = planogram!!,
            bitmaps = photoList!!,
            photoMap = null,
            originalResults = originalResults!!.map { it.confidenceList = null; it },
            otherResults =  objectDetectionResults!!.map { it.confidenceList = null; it },
            editedResults = editedResults!!.map {
                // Copies each edited result without its confidenceList, which leaves the entries
                // in editedResults unchanged.
                EditedResult(id = it.id, title = it.title, confidence = it.confidence, location = it.location, photoIndex = it.photoIndex,
                    isNoise = it.isNoise, isUserEdit = it.isUserEdit, originalRecognition = it.originalRecognition,
                    editType = it.editType, locationOnOriginal = it.locationOnOriginal, confidenceList = null)
            },
            recognitions = PlanogramResultsCalculator(
                planogram = planogram!!,
                // Deleted and noise results are left out, as in every count of the results.
                resultsWithoutShelves = editedResults!!.filter { it.editType != EditType.delete && !it.isNoise }.map { Recognition(it.id,it.title, it.confidence, it.location, photoIndex = it.photoIndex, locationOnOriginal = it.locationOnOriginal) }
            ).getResultsByProduct(),
            capture = capture,

            user = UserInfo(id = sdkManager.getUserId(context),
                name = sdkManager.getUserName(context),
                login = sdkManager.getUserLogin(context)
            ),

            address = Address(addressId =  sdkManager.getAddressId(context),
                city = City(id = sdkManager.getCityId(context),
                    name = sdkManager.getCityName(context)
                ),
                state =  State(
                    id = sdkManager.getStateId(context),
                    name = sdkManager.getStateName(context)
                ),
                country = Country(id = sdkManager.getCountryId(context),
                    name = sdkManager.getCountryName(context)
                ),
                longitude =  sdkManager.getAddressLongitude(context),
                latitude =  sdkManager.getAddressLatitude(context)
            ),
            customer = CustomerInfo(customerId = sdkManager.getCustomerId(context),
                customerName = sdkManager.getCustomerName(context),
                category =  sdkManager.getCustomerCategory(context),
                clusters =  sdkManager.getClusters(context)?.toList()
            ),
            territory = Territory(sdkManager.getTerritoryId(context),sdkManager.getTerritoryName(context)),
            companyId =  sdkManager.getCompanyId(context),
            totalPictures = capture.images.size,
            totalSKUs = allCapturedSKUs,
            distinctSKUs = skuList.size,
            totalCategories = distinctCategoryCount,
            environment = sdkManager.getEnvironment(context),
            osVersion = Build.VERSION.RELEASE,
            deviceModel = getDeviceModel(context),
            visionLibVersion = "1.0.0",
            wtmVersion =  sdkManager.getWTMVersion(context),

            products = getIRSProductList(),

            plannedSKU = plannedSKUs,
            plannedSOS = planogramIntegrity,
            totalSOS = shareSpace,
            plannedFaces = faceCount,
            categories =  showedSKUs
        )

        // addResults runs before the listener is called, and the report is returned after both.
        PlanogramsRepository.addResults(syncController,planogramResults)

        sdkManager.resultsListener?.results(planogramResults)

        return planogramResults

    }

    /**
     * Reads the global device-name setting through the content resolver of the given context.
     */
    private fun getDeviceModel(context: Context): String {
        return Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME)
    }

    /**
     * Only the image at currentPhotoIndex is rebuilt; every other image keeps its lists.
     */
    fun recalculateCountings(){
        recalculateSKUs()
        recalculateCategories()
    }

    private fun recalculateSKUs(){
        // Deleted results are dropped here, but noise results still count as SKUs, unlike in
        // recalculateCategories. Repeated ids collapse to one.
        val skuList = editedResults!!.toList().filter { it.photoIndex == currentPhotoIndex.value!! }
            .filter { it.editType != EditType.delete }.map { it.id }
            .distinct()

        capture.images[currentPhotoIndex.value!!].skus = skuList
    }

    private fun recalculateCategories(){
        val categoryList = mutableListOf<Category>()
        editedResults!!.toList().filter { it.photoIndex == currentPhotoIndex.value!! }
            .filter { it.editType != EditType.delete }.filter { it.isNoise.not() }
            .forEach {
                val product = planogram!!.products.find { pr -> pr.productId == it.id }
                // The category lookup asserts non-null. A kept result whose product is not in the
                // planogram, or whose category id is not in categories, therefore throws.
                val category = planogram!!.categories.find { ct -> ct.id == product?.categoryId }!!
                categoryList.add(category)
            }
        val filteredCategoryList = categoryList.distinctBy { it.id }

        capture.images[currentPhotoIndex.value!!].categories = filteredCategoryList
    }


    /**
     * Builds the rows in four steps: detected planogram products with their face counts, one row
     * for unmatched detections, the remaining planogram products, and finally shareOfSpace filled
     * in on every row.
     */
    private fun getIRSProductList():MutableList<IRSProduct> {
        val irsProductList = mutableListOf<IRSProduct>()
        val filteredByUserEditedResults =
            editedResults!!.toList()
                .filter { it.editType != EditType.delete }
        // Each group's size becomes its facesCount: three kept results with id p1 give one p1 row
        // with 3 faces.
        val groupedByProductIdResults = filteredByUserEditedResults
            .filter { it.isNoise.not() }
            .groupBy {g -> g.id}

        val productList = planogram!!.products
            .filter { it.productId.isEmpty().not() }

        val categoryList = planogram!!.categories
            .filter { it.id.isEmpty().not() }

        for (result in groupedByProductIdResults) {
            // A grouped id with no planogram product of that id produces no row.
            val product = productList.find { it.productId == result.key }
            product?.let { p ->
                val category = categoryList.find { it.id == product.categoryId }
                val irsProduct = IRSProduct(productID = p.productId, productName = p.name,
                    categoryID = p.categoryId,
                    categoryName = category?.name,
                    presence = true,
                    facesCount = result.value.size
                )
                irsProductList.add(irsProduct)
            }
        }

        // Unmatched detections are counted together as one unnamed product
        if(objectDetectionResults?.isNotEmpty() == true){
            val objectDetectionProduct = IRSProduct(productID = "",
                productName = "",
                categoryID = "",
                categoryName = "",
                presence = true,
                facesCount = objectDetectionResults?.size ?: 0
            )
            irsProductList.add(objectDetectionProduct)
        }


        // Planogram products without a detected row are added without setting presence or
        // facesCount here. The unnamed detection row's empty id cannot match, because products
        // with empty ids were filtered out above.
        val missingProducts =  productList.filter {p -> irsProductList.none { it.productID == p.productId }}.toMutableList()

        for (p in missingProducts) {
            val category = categoryList.find { it.id == p.categoryId }
            val irsProduct = IRSProduct(productID = p.productId, productName = p.name,
                categoryID = p.categoryId,
                categoryName = category?.name
            )
            irsProductList.add(irsProduct)
        }

        // The share-of-space rule writes into the rows in place.
        calculateShareOfSpace(planogram!!,irsProductList)

        return irsProductList
    }

    private fun calculateShareOfSpace(currentPlanogram: Planogram, irsProductList: MutableList<IRSProduct>) {
         // Faces mode takes precedence over the planogram type. A null shareOfShelfType or any
         // other value falls through to the type check, and any non-free type uses the default
         // rule.
         if (currentPlanogram.shareOfShelfType?.lowercase() == ShareOfShelfType.faces.name){
            calculateShareOfSpaceFaces(irsProductList)
        } else if(currentPlanogram.planogramType == PlanogramType.free){
            calculateShareOfSpaceLinearFree(currentPlanogram, irsProductList)
        } else {
            calculateShareOfSpaceLinearDefault(currentPlanogram, irsProductList)
        }
    }

    private fun calculateShareOfSpaceFaces(irsProductList: MutableList<IRSProduct>){
        // Each row's share is its faces divided by all faces, so rows with 3 and 1 faces get 75
        // and 25. With zero faces in total, no share is written.
        val facesCount = irsProductList.sumBy { it.facesCount }
        if(facesCount != 0){
            irsProductList.forEach {
                it.shareOfSpace = (it.facesCount.toDouble() / facesCount.toDouble()) * 100
            }
        }
    }


    private fun calculateShareOfSpaceLinearFree(currentPlanogram: Planogram, irsProductList: MutableList<IRSProduct>){
        // Decodes every photo from disk on each call. The list follows photoList order, which is
        // the order that photoIndex refers to.
        val capturedImages = getCapturedImages()
        val capturedImagesTotalArea = capturedImages?.sumBy { it.width * it.height } ?: 0
        // Returns early, writing no shares, if the total pixel area is zero or either planogram
        // side is zero.
        if(capturedImagesTotalArea == 0 || capturedImages == null || currentPlanogram.dimensions.width == 0.0 || currentPlanogram.dimensions.height ==0.0) return

        for (item in irsProductList){
            // Result boxes are scaled from image pixels to planogram dimensions
            val productArea = editedResults
                ?.filter { item.productID == it.id && it.editType != EditType.delete &&
                        capturedImages[it.photoIndex].width != 0 &&
                        capturedImages[it.photoIndex].height != 0
                }
                ?.sumByDouble {
                (it.location.width() / (currentPlanogram.dimensions.width / capturedImages[it.photoIndex].width) *
                        (it.location.height() / (currentPlanogram.dimensions.height / capturedImages[it.photoIndex].height))) } ?: 0.0

            // The denominator is the summed area of all images, not just the image holding the
            // box, so the 200000 above over one 800000-pixel image gives 25.
            item.shareOfSpace = (productArea / capturedImagesTotalArea.toDouble()) * 100
        }
    }

    private fun getCapturedImages(): List<Bitmap>? {
       return photoList?.map { path -> decodeBitmap(File(path).absolutePath) }
    }

    /**
     * Rows whose id is not a planogram product, such as the unnamed detection row, get no share
     * written.
     */
    private fun calculateShareOfSpaceLinearDefault(currentPlanogram: Planogram, irsProductList: MutableList<IRSProduct>){
        val totalArea = currentPlanogram.dimensions.width * currentPlanogram.dimensions.height
        if(totalArea == 0.0) return

        for (item in irsProductList){
            val productItem = currentPlanogram.products.firstOrNull { it.productId == item.productID }
            if(productItem != null){
                val area = productItem.dimensions.width * productItem.dimensions.height
                // For example, 2 faces of a 10×20 product on a 100×40 planogram give
                // 2·200/4000·100 = 10.
                item.shareOfSpace = ((item.facesCount * area) / totalArea) * 100
            }
        }
    }

}

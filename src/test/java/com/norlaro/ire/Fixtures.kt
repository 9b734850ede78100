/*
 * Shared test data: a two-shelf planogram with its products, recognition boxes, and a full
 * PlanogramResults of one photo built from them. testPlanogram puts product "a" at x 0 on both
 * shelves and "b" at x 20 on the first, with "b" flagged as competitor in category c2. recognition
 * draws a 10 x 20 box from a top-left corner, the same size as every product here. testResults
 * reuses testPlanogram and recognition, so its planogram, original and edited results and
 * recognitions line up with those positions.
 */
package com.norlaro.ire

import android.graphics.RectF
import com.norlaro.ire.classifier.Recognition
import com.norlaro.ire.domain.entities.Address
import com.norlaro.ire.domain.entities.Capture
import com.norlaro.ire.domain.entities.CapturedImage
import com.norlaro.ire.domain.entities.Category
import com.norlaro.ire.domain.entities.City
import com.norlaro.ire.domain.entities.CustomerInfo
import com.norlaro.ire.domain.entities.EditType
import com.norlaro.ire.domain.entities.EditedResult
import com.norlaro.ire.domain.entities.IRSProduct
import com.norlaro.ire.domain.entities.PlanogramResults
import com.norlaro.ire.domain.entities.State
import com.norlaro.ire.domain.entities.UserInfo
import com.norlaro.ire.domain.entities.Dimensions
import com.norlaro.ire.domain.entities.Planogram
import com.norlaro.ire.domain.entities.PlanogramType
import com.norlaro.ire.domain.entities.ProductCoordinate
import com.norlaro.ire.domain.entities.ProductInfo
import com.norlaro.ire.domain.entities.RecognitionModel
import com.norlaro.ire.domain.entities.Shelf

/** Two shelves 30 high with a gap of 10 (y 0..30 and 40..70); products are 10 x 20. */
fun testPlanogram(type: PlanogramType = PlanogramType.planogram) = Planogram(
    "p1", type, "mc1", "Cereal shelf", "", Dimensions(100.0, 70.0, false, 2, 10, 30.0), null,
    listOf(Shelf(30f, 10f, listOf(ProductCoordinate("a", 0f, 5f), ProductCoordinate("b", 20f, 5f))),
        Shelf(30f, 10f, listOf(ProductCoordinate("a", 0f, 45f)))),
    listOf(Category("c1", "Cereal"), Category("c2", "Competitors")),
    RecognitionModel("m", listOf("noise"), "http://x/model.tflite", "http://x/labels.txt", "http://x/yolo.tflite", "http://x/yolo.txt"),
    listOf(product("a", false, "c1"), product("b", true, "c2")))

/**
 * The name is "Product " plus the id, so testPlanogram's "a" is named "Product a", the title the
 * calculator test expects. Every product gets the same 10 x 20 dimensions.
 */
fun product(id: String, competitor: Boolean, category: String) =
    ProductInfo(id, competitor, null, "Product $id", "ean-$id", id, category, "", Dimensions(10.0, 20.0, false, 0, 0, 0.0))

/**
 * The box runs from (left, top) to (left + 10, top + 20): recognition("b", 20f, 5f) covers x
 * 20..30 and y 5..25, inside shelf one (y 0..30). The id fills both of the first two arguments, so
 * a result matching no product keeps its id as title. Confidence is always 0.9.
 */
fun recognition(id: String, left: Float, top: Float, photoIndex: Int = 0) =
    Recognition(id, id, 0.9f, RectF(left, top, left + 10f, top + 20f), photoIndex = photoIndex)

/** Results of one photo of testPlanogram, with one added result (uploaded as a crop by a sync). */
fun testResults(photo: String) = PlanogramResults(
    planogram = testPlanogram(), bitmaps = listOf(photo), photoMap = null,
    otherResults = listOf(), originalResults = listOf(recognition("a", 0f, 5f)),
    editedResults = listOf(EditedResult("a", "a", 0.5f, recognition("a", 0f, 5f).location, editType = EditType.new, confidenceList = null)),
    recognitions = listOf(null, recognition("b", 20f, 5f)),
    capture = Capture("c", listOf(CapturedImage(photo, listOf(Category("c1", "Cereal")), listOf("a"), "1.0,2.0", "gps", width = 100, height = 70)), 120L),
    user = UserInfo("u", null, "login"),
    products = listOf(IRSProduct("a", "Product a", "c1", "Cereal", true, 2, 0.5)),
    plannedSOS = null, plannedSKU = 3, plannedFaces = null, totalSOS = 0.5,
    customer = CustomerInfo("cu", null, null, listOf("k1", "k2")), companyId = null,
    address = Address("ad", City(null, "Porto"), State("s", null), null, 8.6, null),
    territory = null, environment = null, osVersion = "15", deviceModel = "Robolectric",
    visionLibVersion = "1.0.0", wtmVersion = null)

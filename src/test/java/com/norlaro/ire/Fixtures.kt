package com.norlaro.ire

import android.graphics.RectF
import com.norlaro.ire.classifier.Recognition
import com.norlaro.ire.domain.entities.Category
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

fun product(id: String, competitor: Boolean, category: String) =
    ProductInfo(id, competitor, null, "Product $id", "ean-$id", id, category, "", Dimensions(10.0, 20.0, false, 0, 0, 0.0))

fun recognition(id: String, left: Float, top: Float, photoIndex: Int = 0) =
    Recognition(id, id, 0.9f, RectF(left, top, left + 10f, top + 20f), photoIndex = photoIndex)

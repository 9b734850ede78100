package com.norlaro.ire.utils

import com.norlaro.ire.domain.entities.Category
import com.norlaro.ire.domain.entities.Dimensions
import com.norlaro.ire.domain.entities.Planogram
import com.norlaro.ire.domain.entities.PlanogramType
import com.norlaro.ire.domain.entities.ProductCoordinate
import com.norlaro.ire.domain.entities.ProductInfo
import com.norlaro.ire.domain.entities.RecognitionModel
import com.norlaro.ire.domain.entities.Shelf

/**
 * Fixed planogram with one shelf holding four products. Each shelf coordinate's productId equals
 * the productId and expectedLabel of one ProductInfo in products, so the two lists pair up by that
 * key; changing an id on one side alone leaves a coordinate with no matching product. The products
 * sit at x = 0, 6, 12 and 18, a step of 6, all at y = 58. Each product is 3 wide and 6 high, so
 * the last one spans x 18 to 21, well inside the planogram width of 61. The shelf is 61 high,
 * while the planogram is 68 high and 61 wide. Every product uses categoryId "07",
 * which has a matching entry in categories. Category ids are plain strings, so "2" and "02" are
 * separate entries with different names, and "08" is absent. The recognition model lists a
 * single noise label.
 */
val mockPlanogram = Planogram(
    planogramId = "RG9gG1gl1ssv7SHx2Ng3",
    planogramType = PlanogramType.free,
    mc1PlanogramId = "-000001077",
    planogramName = "IRE Planogram",
    planogramDescription = "",
    dimensions = Dimensions(
        height = 68.0,
        width = 61.0,
        isVertical = false,
        numberOfShelves = 2,
        shelfSeparatorHeight = 2,
        shelfHeight = 29.0
    ),
    shareOfShelfType = null,
    shelfs = listOf(
        Shelf(
            products = listOf(
                ProductCoordinate(
                    productId = "-000000370_3OSbC2lrypZSDRvsVML9",
                    xcoordinate = 0F,
                    ycoordinate = 58F,
                ), ProductCoordinate(
                    productId = "-000000371_3IVeVpRM0DRI1EmIjdch",
                    xcoordinate = 6F,
                    ycoordinate = 58F,
                ), ProductCoordinate(
                    productId = "-000000372_PHRIhUluKCoQ9eYfvNs7",
                    xcoordinate = 12F,
                    ycoordinate = 58F,
                ), ProductCoordinate(
                    productId = "-000000373_Fohg4e7yFJ6dnuFQfN1j",
                    xcoordinate = 18F,
                    ycoordinate = 58F,
                )
            ),
            shelfSeparatorHeight = 0F,
            height = 61F
        )
    ),
    categories = listOf(
        Category(
            "01",
            "Old"
        ),
        Category(
            "02",
            "Vencido"
        ),
        Category(
            "03",
            "Condimento"
        ),
        Category(
            "04",
            "Biscoito"
        ),
        Category(
            "05",
            "Hot Zone"
        ),
        Category(
            "06",
            "Bebidas em pó"
        ),
        Category(
            "07",
            "Tábuas"
        ),
        Category(
            "09",
            "Vodkas"
        ),
        Category(
            "10",
            "Whisky"
        ),
        Category(
            "2",
            "Novo"
        ),
        Category(
            "3",
            "Reciclado"
        ),
        Category(
            "Antigo",
            "Antigo"
        ),
        Category(
            "None",
            "None"
        ),
        Category(
            "competitor",
            "competitor"
        ),
        Category(
            "noise",
            "noise"
        )
    ),
    model = RecognitionModel(
        modelName = "",
        noiseLabels = listOf(
            "noise_noise"
        ),
        modelUrl = "https://storage.googleapis.com/example-bucket/0545/models/0545_cx4r4w7ai5/model.tflite?GoogleAccessId=example-project%40appspot.gserviceaccount.com&Expires=16447017600&Signature=SIGNATURE_PLACEHOLDER&pts=1625251750452",
        labelsUrl = "https://storage.googleapis.com/example-bucket/0545/models/0545_cx4r4w7ai5/dict.txt?GoogleAccessId=example-project%40appspot.gserviceaccount.com&Expires=16447017600&Signature=SIGNATURE_PLACEHOLDER&pts=1625251750452",
        extraModelUrl = "https://storage.googleapis.com/example-bucket/odModels/mondv1.tflite",
        extraLabelsUrl = "https://storage.googleapis.com/example-bucket/odModels/twoclass.txt"
    ),
    products = listOf(
        ProductInfo(
            productId = "-000000370_3OSbC2lrypZSDRvsVML9",
            isCompetitor = false,
            imageUrl = "https://storage.googleapis.com/example-bucket/0545/imageCatalogsImages/-000000370/ac4trh4qh42em8lljk9gtb9p9xr1p2.png?GoogleAccessId=example-project%40appspot.gserviceaccount.com&Expires=16447017600&Signature=SIGNATURE_PLACEHOLDER",
            name = "LACTA 60 CACAU ORIG 4DSPX17UNX85G",
            ean = "-000000370",
            expectedLabel = "-000000370_3OSbC2lrypZSDRvsVML9",
            categoryId = "07",
            customerCode = "",
            dimensions = Dimensions(
                height = 6.0,
                width = 3.0,
                isVertical = false,
                numberOfShelves = 1,
                shelfSeparatorHeight = 30,
                shelfHeight = 30.0
            )
        ),
        ProductInfo(
            productId = "-000000371_3IVeVpRM0DRI1EmIjdch",
            isCompetitor = false,
            imageUrl = "https://storage.googleapis.com/example-bucket/0545/imageCatalogsImages/-000000371/139ihl2w1votreyzh2fx30xcd9vjlm.png?GoogleAccessId=example-project%40appspot.gserviceaccount.com&Expires=16447017600&Signature=SIGNATURE_PLACEHOLDER",
            name = "LACTA 60 CACAU CAFE 4DSPX17UNX85G",
            ean = "-000000371",
            expectedLabel = "-000000371_3IVeVpRM0DRI1EmIjdch",
            categoryId = "07",
            customerCode = "",
            dimensions = Dimensions(
                height = 6.0,
                width = 3.0,
                isVertical = false,
                numberOfShelves = 1,
                shelfSeparatorHeight = 30,
                shelfHeight = 30.0
            )
        ),
        ProductInfo(
            productId = "-000000372_PHRIhUluKCoQ9eYfvNs7",
            isCompetitor = false,
            imageUrl = "https://storage.googleapis.com/example-bucket/0545/imageCatalogsImages/-000000372/kesbh5hidvtopwpppq0yzfzitolgxy.png?GoogleAccessId=example-project%40appspot.gserviceaccount.com&Expires=16447017600&Signature=SIGNATURE_PLACEHOLDER",
            name = "LACTA 40 CACAU ORIG 4DSPX17UNX85G",
            ean = "-000000372",
            expectedLabel = "-000000372_PHRIhUluKCoQ9eYfvNs7",
            categoryId = "07",
            customerCode = "",
            dimensions = Dimensions(
                height = 6.0,
                width = 3.0,
                isVertical = false,
                numberOfShelves = 1,
                shelfSeparatorHeight = 30,
                shelfHeight = 30.0
            )
        ),
        ProductInfo(
            productId = "-000000373_Fohg4e7yFJ6dnuFQfN1j",
            isCompetitor = false,
            imageUrl = "https://storage.googleapis.com/example-bucket/0545/imageCatalogsImages/-000000373/eqnhtjml2yqr0pyc2sblrgc589edm5.png?GoogleAccessId=example-project%40appspot.gserviceaccount.com&Expires=16447017600&Signature=SIGNATURE_PLACEHOLDER",
            name = "LACTA 60 CACAU M NUT 4DSPX17UNX85G",
            ean = "-000000373",
            expectedLabel = "-000000373_Fohg4e7yFJ6dnuFQfN1j",
            categoryId = "07",
            customerCode = "",
            dimensions = Dimensions(
                height = 6.0,
                width = 3.0,
                isVertical = false,
                numberOfShelves = 1,
                shelfSeparatorHeight = 30,
                shelfHeight = 30.0
            )
        )
    )
)

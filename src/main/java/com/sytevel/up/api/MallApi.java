/*
 * Turns each backend endpoint into one method. The method builds a URL string and passes it to the
 * GET or POST helper inherited from BaseApi, together with a response Class or Gson Type, an
 * optional request object, a callback and a tag. No method keeps state of its own: they only read
 * the inherited base URLs, and each returns whatever IAsyncRequestState the helper produces. Typed
 * calls deliver a decoded result through an IAsyncResultCallback. Calls taking an
 * IAsyncEmptyCallback use helper overloads that take no response type. Many paths are reached by
 * more than one method with different request or response classes, so each decoded class must fit
 * what that endpoint sends back for that request.
 */
package com.sytevel.up.api;

import com.google.gson.reflect.TypeToken;
import com.sytevel.lib_commom.api.chat.request.getTokenRequest;
import com.sytevel.lib_commom.api.chat.response.GetTokenResponse;
import com.sytevel.lib_commom.api.sytevel.goods.request.AreaShopDeatailRequest;
import com.sytevel.lib_commom.api.sytevel.goods.request.CommentItemRequest;
import com.sytevel.lib_commom.api.sytevel.goods.request.EvaluationRequest;
import com.sytevel.lib_commom.api.sytevel.goods.request.FeatureShopContentRequest;
import com.sytevel.lib_commom.api.sytevel.goods.request.FoundListRequest;
import com.sytevel.lib_commom.api.sytevel.goods.request.HomeInfoRequest;
import com.sytevel.lib_commom.api.sytevel.goods.request.LeftCategoryRequest;
import com.sytevel.lib_commom.api.sytevel.goods.request.RightCategoryRequest;
import com.sytevel.lib_commom.api.sytevel.goods.request.UpdateAppRequest;
import com.sytevel.lib_commom.api.sytevel.goods.request.VolunteerActiveBannerListRequest;
import com.sytevel.lib_commom.api.sytevel.goods.request.VolunteerActiveDetailRequest;
import com.sytevel.lib_commom.api.sytevel.goods.request.VolunteerAddRevertRequest;
import com.sytevel.lib_commom.api.sytevel.goods.request.VolunteerCommentListRequest;
import com.sytevel.lib_commom.api.sytevel.goods.request.VolunteerShareRequest;
import com.sytevel.lib_commom.api.sytevel.goods.request.VolunteerSubmitCommentRequest;
import com.sytevel.lib_commom.api.sytevel.goods.request.VolunteerUserHeadsRequest;
import com.sytevel.lib_commom.api.sytevel.goods.response.AreaShopDetailResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.AreaShopGoodsResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.CommonGoodsDetealResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.FeatureShopContentResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.FoundEvaluationResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.FoundListResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.FoundListStartResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.HomeInfoResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.LeftCategoryResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.RightCategoryResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.ShopCartBeanResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.ShopInfoResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.UpdateAppResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.VolunCommentListResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.VolunteerActiveBannerResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.VolunteerAddRevertResultResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.VolunteerDetailResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.VolunteerSubmitCommentResultResponse;
import com.sytevel.lib_commom.api.sytevel.goods.response.VolunteerUserHeadsResponse;
import com.sytevel.lib_commom.api.sytevel.order.request.GroupJoinSubmitRequest;
import com.sytevel.lib_commom.api.sytevel.order.request.OrderBuildRequest;
import com.sytevel.lib_commom.api.sytevel.order.request.OrderIdDeleteRequest;
import com.sytevel.lib_commom.api.sytevel.order.request.OrderIdRequest;
import com.sytevel.lib_commom.api.sytevel.order.request.OrderPayApplyRequest;
import com.sytevel.lib_commom.api.sytevel.order.request.OrderSubmitRequest;
import com.sytevel.lib_commom.api.sytevel.order.request.OrdersRequest;
import com.sytevel.lib_commom.api.sytevel.order.request.WelfareSubmitOrderRequest;
import com.sytevel.lib_commom.api.sytevel.order.response.OrderBuildResponse;
import com.sytevel.lib_commom.api.sytevel.order.response.OrderDetailResponse;
import com.sytevel.lib_commom.api.sytevel.order.response.OrderPayApplyResponse;
import com.sytevel.lib_commom.api.sytevel.order.response.OrdersResponse;
import com.sytevel.lib_commom.api.sytevel.order.response.WefareBuildOrderReponse;
import com.sytevel.lib_commom.api.sytevel.user.request.LoginRequest;
import com.sytevel.lib_commom.api.sytevel.user.request.RegisterRequest;
import com.sytevel.lib_commom.api.sytevel.user.request.VerifyCodeRequest;
import com.sytevel.lib_commom.api.sytevel.user.response.LoginResponse;
import com.sytevel.lib_commom.api.newApi.request.AddCollectRequest;
import com.sytevel.lib_commom.api.newApi.request.AddGoodsCarRequest;
import com.sytevel.lib_commom.api.newApi.request.AddLikeRequest;
import com.sytevel.lib_commom.api.newApi.request.AddressListRequest;
import com.sytevel.lib_commom.api.newApi.request.AddressMangersRequest;
import com.sytevel.lib_commom.api.newApi.request.ApplyAfterListRequest;
import com.sytevel.lib_commom.api.newApi.request.ApplyAfterRequest;
import com.sytevel.lib_commom.api.newApi.request.BannerRequest;
import com.sytevel.lib_commom.api.newApi.request.CheckShopCouponsRequest;
import com.sytevel.lib_commom.api.newApi.request.CollectDeleteRequest;
import com.sytevel.lib_commom.api.newApi.request.CommonShareRequest;
import com.sytevel.lib_commom.api.newApi.request.CountryCommentRequest;
import com.sytevel.lib_commom.api.newApi.request.CouponsRequest;
import com.sytevel.lib_commom.api.newApi.request.FeatureRightContentRequest;
import com.sytevel.lib_commom.api.newApi.request.FootRequest;
import com.sytevel.lib_commom.api.newApi.request.FreeDetealRequest;
import com.sytevel.lib_commom.api.newApi.request.GetCollectRequest;
import com.sytevel.lib_commom.api.newApi.request.GetCouponGoodsRequest;
import com.sytevel.lib_commom.api.newApi.request.GetCouponsRequest;
import com.sytevel.lib_commom.api.newApi.request.GoodsEvaluationRequest;
import com.sytevel.lib_commom.api.newApi.request.GroupListRequest;
import com.sytevel.lib_commom.api.newApi.request.HomeIconRequest;
import com.sytevel.lib_commom.api.newApi.request.LogisDetailRequest;
import com.sytevel.lib_commom.api.newApi.request.MeZezoRequest;
import com.sytevel.lib_commom.api.newApi.request.MeansDetealRequest;
import com.sytevel.lib_commom.api.newApi.request.ModiFyInfoMationRequest;
import com.sytevel.lib_commom.api.newApi.request.OpenGroupDataRequest;
import com.sytevel.lib_commom.api.newApi.request.OrderJudgeRequest;
import com.sytevel.lib_commom.api.newApi.request.PhoneRechangeRequest;
import com.sytevel.lib_commom.api.newApi.request.RefreshTokenRequest;
import com.sytevel.lib_commom.api.newApi.request.SearchRequest;
import com.sytevel.lib_commom.api.newApi.request.SendZezoRequest;
import com.sytevel.lib_commom.api.newApi.request.ShopCartLikeRequest;
import com.sytevel.lib_commom.api.newApi.request.ShopCartRequest;
import com.sytevel.lib_commom.api.newApi.request.ShopCartUpdateRequest;
import com.sytevel.lib_commom.api.newApi.request.ShopCollectRequest;
import com.sytevel.lib_commom.api.newApi.request.ShopGoodSearchRequest;
import com.sytevel.lib_commom.api.newApi.request.ShopGoodsClassifyRequest;
import com.sytevel.lib_commom.api.newApi.request.ShopGoodsListRequest;
import com.sytevel.lib_commom.api.newApi.request.ShopGoodsRequest;
import com.sytevel.lib_commom.api.newApi.request.SkuinfoRequset;
import com.sytevel.lib_commom.api.newApi.request.SubmitLogisticRequest;
import com.sytevel.lib_commom.api.newApi.request.ThreeMethrodRequest;
import com.sytevel.lib_commom.api.newApi.request.UserCouponsRequest;
import com.sytevel.lib_commom.api.newApi.request.UserHeadCouponsRequest;
import com.sytevel.lib_commom.api.newApi.request.UserIdRequest;
import com.sytevel.lib_commom.api.newApi.request.VolunteerActiveListRequest;
import com.sytevel.lib_commom.api.newApi.response.AddressMangerResponse;
import com.sytevel.lib_commom.api.newApi.response.ApplyAfterListResponse;
import com.sytevel.lib_commom.api.newApi.response.ApplyAfterResonResponse;
import com.sytevel.lib_commom.api.newApi.response.ApplyDetailResponse;
import com.sytevel.lib_commom.api.newApi.response.ApplyLogisListResponse;
import com.sytevel.lib_commom.api.newApi.response.BannerResponse;
import com.sytevel.lib_commom.api.newApi.response.ChatShopResponse;
import com.sytevel.lib_commom.api.newApi.response.ConfigResponse;
import com.sytevel.lib_commom.api.newApi.response.CountryCommentList;
import com.sytevel.lib_commom.api.newApi.response.CouponsResponse;
import com.sytevel.lib_commom.api.newApi.response.EvaluationResponse;
import com.sytevel.lib_commom.api.newApi.response.FeatureShopLeftTitleResponse;
import com.sytevel.lib_commom.api.newApi.response.FeatureShopRightContentResponse;
import com.sytevel.lib_commom.api.newApi.response.FindPasswordRequest;
import com.sytevel.lib_commom.api.newApi.response.FootReponse;
import com.sytevel.lib_commom.api.newApi.response.FreeDetealResponse;
import com.sytevel.lib_commom.api.newApi.response.GetCollectResponse;
import com.sytevel.lib_commom.api.newApi.response.GetCouponGoodsResponse;
import com.sytevel.lib_commom.api.newApi.response.GetShopByUserResponse;
import com.sytevel.lib_commom.api.newApi.response.GoodsEvaluationResponse;
import com.sytevel.lib_commom.api.newApi.response.GroupBuyGoodsResponse;
import com.sytevel.lib_commom.api.newApi.response.GroupListResponse;
import com.sytevel.lib_commom.api.newApi.response.HomeIconResponse;
import com.sytevel.lib_commom.api.newApi.response.LogisDetailResponse;
import com.sytevel.lib_commom.api.newApi.response.MeZezoResponse;
import com.sytevel.lib_commom.api.newApi.response.MeansDetealResponse;
import com.sytevel.lib_commom.api.newApi.response.OpenGroupDataResponse;
import com.sytevel.lib_commom.api.newApi.response.OssFileResponse;
import com.sytevel.lib_commom.api.newApi.response.ProvinceResponse;
import com.sytevel.lib_commom.api.newApi.response.RefreshTokenResponse;
import com.sytevel.lib_commom.api.newApi.response.SearchAreaShopResponse;
import com.sytevel.lib_commom.api.newApi.response.SearchNameResponse;
import com.sytevel.lib_commom.api.newApi.response.SearchResponse;
import com.sytevel.lib_commom.api.newApi.response.ShopClassifyListResponse;
import com.sytevel.lib_commom.api.newApi.response.ShopCollectResponse;
import com.sytevel.lib_commom.api.newApi.response.ShopGoodsListResponse;
import com.sytevel.lib_commom.api.newApi.response.ShopGoodsResponse;
import com.sytevel.lib_commom.api.newApi.response.UpdataShorcartReponse;
import com.sytevel.lib_commom.api.newApi.response.UserCountResponse;
import com.sytevel.lib_commom.api.newApi.response.UserCouponsResponse;
import com.sytevel.lib_commom.api.newApi.response.UserInfoResponse;
import com.sytevel.lib_commom.api.newApi.response.VolunteerHomeDataResponse;
import com.sytevel.lib_commom.api.newApi.response.VolunteerResponse;
import com.sytevel.lib_commom.api.newApi.response.ZezoBuyCurrentityResponse;
import com.sytevel.lib_commom.api.newApi.response.ZezoPriceTempLateResponse;
import com.sytevel.lib_commom.api.newApi.response.ZezoZGListResponse;
import com.sytevel.net.YnwLoginRequest;
import com.sytevel.net.YnwLoginResponse;
import com.sytevel.net.callback.IAsyncEmptyCallback;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Declares no fields and holds no logic beyond building strings. Every method is a thin adapter,
 * so changing a method here only changes which path, request object and result type reach BaseApi.
 * Sending, decoding and callback dispatch are all handled by the inherited helpers. The tag
 * argument is passed through unchanged in every method.
 */
public class MallApi extends BaseApi {
    /**
     * 检查App新版本
     *
     * @param request  请求
     * @param callBack 回调
     * @param tag      标记
     * @return 对应的请求状态
     */
    public IAsyncRequestState checkAppVersion(UpdateAppRequest request,
                                              IAsyncResultCallback<UpdateAppResponse> callBack, Object tag) {
        // The UpdateAppRequest goes to apiGetRequest next to the full URL, baseUrl +
        // "/common/check_app_version". The result is decoded straight into
        // UpdateAppResponse.class, because a plain non-generic class needs no TypeToken.
        return apiGetRequest(UpdateAppResponse.class, baseUrl + "/common/check_app_version", request,
                callBack, tag);
    }

    /**
     * 领券中心商品的分类
     *
     * @param callBack 回调
     * @param tag      标记
     * @return
     */
    public IAsyncRequestState getSpecialDistrictTitles(IAsyncResultCallback<FeatureShopLeftTitleResponse> callBack, Object tag) {
        // Uses the overload without a request object. The special_district_list path that
        // getSpecialDistrictContent also calls is therefore hit with no parameters here, and the
        // reply is decoded as FeatureShopLeftTitleResponse.
        return apiGetRequest(FeatureShopLeftTitleResponse.class, baseUrl + "/district/special_district_list", callBack, tag);
    }

    /**
     * 领券中心商品
     *
     * @param request
     * @param callBack 回调
     * @param tag      标记
     * @return 对应的请求状态
     */
    public IAsyncRequestState getSpecialDistrictContent(FeatureRightContentRequest request, IAsyncResultCallback<FeatureShopRightContentResponse> callBack, Object tag) {
        // Same URL as getSpecialDistrictTitles. The FeatureRightContentRequest is the only thing
        // that tells the two calls apart, and this reply is decoded as
        // FeatureShopRightContentResponse, so the two response classes must not be swapped between
        // the methods.
        return apiGetRequest(FeatureShopRightContentResponse.class, baseUrl + "/district/special_district_list", request, callBack, tag);
    }

    /**
     * 获取区域列表
     *
     * @param callBack 回调
     * @param tag      标记
     * @return 对应的请求状态
     */
    public IAsyncRequestState getDistrictList(IAsyncResultCallback<ProvinceResponse> callBack, Object tag) {
        // No request object is passed, so district_list is asked with no parameters.
        // getDistrictListByRequest hits the same path with an AddressListRequest and decodes the
        // same ProvinceResponse type.
        return apiGetRequest(ProvinceResponse.class, baseUrl + "/district/district_list", callBack, tag);
    }

    /**
     * Variant of getDistrictList that also hands an AddressListRequest to the GET helper. URL and
     * result type are identical, so only the request object differs between the two calls.
     */
    public IAsyncRequestState getDistrictListByRequest(AddressListRequest request, IAsyncResultCallback<ProvinceResponse> callBack, Object tag) {
        return apiGetRequest(ProvinceResponse.class, baseUrl + "/district/district_list", request, callBack, tag);
    }

    /**
     * Goes to secondaryBaseUrl instead of baseUrl, and as a POST. The path has no leading slash
     * and string concatenation adds no separator, so the joined URL is only separated correctly if
     * secondaryBaseUrl ends with a slash.
     */
    public IAsyncRequestState getVenues(FeatureShopContentRequest request, IAsyncResultCallback<List<FeatureShopContentResponse>> callBack, Object tag) {
        // The anonymous TypeToken subclass keeps the generic argument at runtime. A raw List class
        // would lose the element class, and the decoder could not build FeatureShopContentResponse
        // elements.
        Type responseType = new TypeToken<List<FeatureShopContentResponse>>() {
        }.getType();
        return apiPostRequest(responseType, secondaryBaseUrl + "api/VenueItem/GetVenues", request, callBack, tag);
    }

    public IAsyncRequestState getCartList(ShopCartRequest request, IAsyncResultCallback<ShopCartBeanResponse> callBack, Object tag) {
        // For a non-generic class, the TypeToken yields the same Type as
        // ShopCartBeanResponse.class. The Type overload of apiGetRequest is used here, while other
        // methods pass the Class directly.
        Type responseType = new TypeToken<ShopCartBeanResponse>() {
        }.getType();
        return apiGetRequest(responseType, baseUrl + "/order/cart_list", request, callBack, tag);
    }

    /**
     * 申请售后原因
     *
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState getRefundReasons(IAsyncResultCallback<List<ApplyAfterResonResponse>> callBack, Object tag) {
        // The endpoint answers with a list, so the generic type is captured for the decoder. No
        // request object is sent: the three-argument overload takes only type, URL, callback and
        // tag.
        Type responseType = new TypeToken<List<ApplyAfterResonResponse>>() {
        }.getType();
        return apiGetRequest(responseType, baseUrl + "/order/refund_reason_list",  callBack, tag);
    }

    /**
     * 提交售后申请
     *
     * @param request
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState submitRefund(SubmitLogisticRequest request, IAsyncEmptyCallback callBack, Object tag) {
        // Uses the POST overload with no response type and an IAsyncEmptyCallback, so the caller
        // gets no decoded payload. The path /order/refund/app differs from applyRefund's
        // /order/refund, even though both relate to after-sale requests.
        return apiPostRequest(baseUrl + "/order/refund/app", request, callBack, tag);
    }

    /**
     * 获取物流列表
     *
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState getDeliveryList(IAsyncResultCallback<List<ApplyLogisListResponse>> callBack, Object tag) {
        // GET with no parameters. The List type is captured so each element decodes as
        // ApplyLogisListResponse rather than as a generic map.
        Type responseType = new TypeToken<List<ApplyLogisListResponse>>() {
        }.getType();
        return apiGetRequest(responseType, baseUrl + "/common/delivery/list", callBack, tag);
    }


    /**
     * 申请售后
     *
     * @param request
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState applyRefund(ApplyAfterRequest request, IAsyncResultCallback<String> callBack, Object tag) {
        // The reply is decoded as a String via TypeToken<String>, which gives the same Type as
        // String.class. The ApplyAfterRequest is posted as the payload.
        Type responseType = new TypeToken<String>() {
        }.getType();
        return apiPostRequest(responseType,baseUrl + "/order/refund", request, callBack, tag);
    }


    /**
     * 售后详情
     *
     * @param request
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState getRefundDetail(ApplyAfterRequest request, IAsyncResultCallback<ApplyDetailResponse> callBack, Object tag) {
        // getRefundDetail also takes ApplyAfterRequest, the class applyRefund posts, but reads
        // only its order id for the path and passes the object on with the GET.
        Type responseType = new TypeToken<ApplyDetailResponse>() {
        }.getType();
        // The order id is written into the path and the whole request is passed to the helper as
        // well. For example, an id of 57 yields baseUrl + "/order/refund/57". If getOrderid
        // returns a null reference, concatenation writes the text null into the path.
        return apiGetRequest(responseType,baseUrl + "/order/refund/"+request.getOrderid(), request, callBack, tag);
    }


    /**
     * 我的申请售后列表
     *
     * @param request
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState getRefundList(ApplyAfterListRequest request, IAsyncResultCallback<ApplyAfterListResponse> callBack, Object tag) {
        Type responseType = new TypeToken<ApplyAfterListResponse>() {
        }.getType();
        // Fetches the current user's after-sale list. Any paging or filter values travel only
        // inside the ApplyAfterListRequest, since the path is fixed.
        return apiGetRequest(responseType,baseUrl +"/order/refund_list", request, callBack, tag);
    }

    /**
     * 获取价格列表
     *
     * @param request
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState getPriceList(SkuinfoRequset request, IAsyncResultCallback<List<CommonGoodsDetealResponse.PriceListBean>> callBack, Object tag) {
        // Decodes into the nested CommonGoodsDetealResponse.PriceListBean type. Price entries
        // fetched here therefore have the same class as those inside a goods detail response.
        Type responseType = new TypeToken<List<CommonGoodsDetealResponse.PriceListBean>>() {
        }.getType();
        // The SkuinfoRequset passed with the GET is the only input that selects which product's
        // prices come back; the path itself has no id.
        return apiGetRequest(responseType,baseUrl + "/product/price_list", request, callBack, tag);
    }


    /**
     * 更新购物车
     *
     * @param request
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState updateCart(ShopCartUpdateRequest request, IAsyncResultCallback<UpdataShorcartReponse> callBack, Object tag) {
        Type responseType = new TypeToken<UpdataShorcartReponse>() {
        }.getType();
        // Posts to the same /order/cart path as addToCart, but with ShopCartUpdateRequest instead
        // of AddGoodsCarRequest. Both decode the reply as UpdataShorcartReponse.
        return apiPostRequest(responseType,baseUrl + "/order/cart", request, callBack, tag);
    }


    /**
     * 猜你喜欢列表
     *
     * @param request
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState getGuessYouLike(ShopCartLikeRequest request, IAsyncResultCallback<AreaShopGoodsResponse> callBack, Object tag) {
        Type responseType = new TypeToken<AreaShopGoodsResponse>() {
        }.getType();
        // Guess-you-like items are decoded as AreaShopGoodsResponse, the same class used for goods
        // in an area shop. Paging comes only from the ShopCartLikeRequest.
        return apiGetRequest(responseType,baseUrl + "/common_product/guess_you_like", request, callBack, tag);
    }


    /**
     * 删除购物车商品
     *
     * @param request
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState deleteCartItem(ShopCartUpdateRequest request, IAsyncResultCallback<String> callBack, Object tag) {
        // Deletion reuses ShopCartUpdateRequest, the class updateCart sends. The two calls differ
        // in path, /order/cart/del against /order/cart, and in result type, String against
        // UpdataShorcartReponse.
        Type responseType = new TypeToken<String>() {
        }.getType();
        return apiPostRequest(responseType,baseUrl + "/order/cart/del", request, callBack, tag);
    }


    /**
     * 获取地址管理列表
     *
     * @param request
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState getAddressList(AddressMangersRequest request, IAsyncResultCallback<List<AddressMangerResponse>> callBack, Object tag) {
        Type responseType = new TypeToken<List<AddressMangerResponse>>() {
        }.getType();
        // Only getUserId is read from the request; the request object itself is not handed to the
        // helper, so its other fields are not sent. For example, user 9 yields
        // /account/address_list/9.
        return apiGetRequest(responseType, baseUrl + "/account/address_list/" + request.getUserId(), callBack, tag);
    }

    /**
     * Same endpoint as getAddressList, for callers that hold only the numeric id. An int cannot be
     * null, so the path always ends in a number, for example 0 when the caller passes zero.
     */
    public IAsyncRequestState getAddressListById(int userId, IAsyncResultCallback<List<AddressMangerResponse>> callBack, Object tag) {
        Type responseType = new TypeToken<List<AddressMangerResponse>>() {
        }.getType();
        return apiGetRequest(responseType, baseUrl + "/account/address_list/" + userId, callBack, tag);
    }


    /**
     * Posts the whole AddressMangersRequest with no decoded result. deleteAddress posts the same
     * class to /account/address/del, so for the same payload class the path alone separates save
     * from delete.
     */
    public IAsyncRequestState saveAddress(AddressMangersRequest request, IAsyncEmptyCallback callBack, Object tag) {
        return apiPostRequest(baseUrl + "/account/address", request, callBack, tag);
    }

    /**
     * 初次提交
     *
     * @param request
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState submitOrderInfo(OrderSubmitRequest request, IAsyncResultCallback<String[]> callBack, Object tag) {
        // The result is a String array. createGroup and joinGroup decode the same shape, so the
        // three submit calls share one result type even though their request classes and paths
        // differ.
        Type responseType = new TypeToken<String[]>() {
        }.getType();
        return apiPostRequest(responseType,baseUrl + "/order/info", request, callBack, tag);
    }


    /**
     * 提交创建团购
     *
     * @param request
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState createGroup(OrderSubmitRequest request, IAsyncResultCallback<String[]> callBack, Object tag) {
        // Creating a group posts the same OrderSubmitRequest class as submitOrderInfo, but to
        // /group/create. Only the path separates an ordinary submit from opening a group.
        Type responseType = new TypeToken<String[]>() {
        }.getType();
        return apiPostRequest(responseType,baseUrl + "/group/create", request, callBack, tag);
    }


    /**
     * 提交加入团购
     *
     * @param request
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState joinGroup(GroupJoinSubmitRequest request, IAsyncResultCallback<String[]> callBack, Object tag) {
        // Joining a group uses its own GroupJoinSubmitRequest and the /group/join path, and
        // returns the same String array shape as the other submit calls.
        Type responseType = new TypeToken<String[]>() {
        }.getType();
        return apiPostRequest(responseType,baseUrl + "/group/join", request, callBack, tag);
    }


    /**
     * 下单前订单结算
     *
     * @param request
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState buildOrderSettlement(OrderBuildRequest request, IAsyncResultCallback<OrderBuildResponse> callBack, Object tag) {
        // Posted with the OrderBuildRequest as payload. Its reply type is OrderBuildResponse
        // rather than the String array of submitOrderInfo, so settlement and submission are
        // separate calls with separate results.
        Type responseType = new TypeToken<OrderBuildResponse>() {
        }.getType();
        return apiPostRequest(responseType,baseUrl + "/order/settlement", request, callBack, tag);
    }


    /**
     * 提起支付请求
     *
     * @param request
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState requestOrderPay(OrderPayApplyRequest request, IAsyncResultCallback<OrderPayApplyResponse> callBack, Object tag) {
        // requestOrderPay and rechargePhone both decode OrderPayApplyResponse, so code handling
        // the reply of either call works with one type.
        Type responseType = new TypeToken<OrderPayApplyResponse>() {
        }.getType();
        return apiPostRequest(responseType,baseUrl + "/order/pay/request", request, callBack, tag);
    }

    public IAsyncRequestState getOrderList(OrdersRequest ordersRequest, IAsyncResultCallback<OrdersResponse> callBack, Object tag) {
        Type responseType = new TypeToken<OrdersResponse>() {
        }.getType();
        // The OrdersRequest sent here is the same class getOrderDetail takes. Here, though, it is
        // only passed with the GET, and nothing from it is placed in the path.
        return apiGetRequest(responseType,baseUrl + "/order/info_list", ordersRequest, callBack, tag);
    }


    /**
     * 确认收货
     *
     * @param orderIdRequest
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState updateOrderInfo(OrderIdRequest orderIdRequest, IAsyncEmptyCallback callBack, Object tag) {

        // updateOrderInfo and deleteOrder post to the identical /order/info/update path. They
        // differ only in the request class, OrderIdRequest against OrderIdDeleteRequest, so the
        // payload alone distinguishes the two actions.
        return apiPostRequest(baseUrl + "/order/info/update", orderIdRequest, callBack, tag);
    }


    /**
     * 删除订单
     *
     * @param orderIdDeleteRequest
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState deleteOrder(OrderIdDeleteRequest orderIdDeleteRequest, IAsyncEmptyCallback callBack, Object tag) {
        // Same URL as updateOrderInfo. Changing this path or the payload class changes which of
        // the two order updates the server receives.
        return apiPostRequest(baseUrl + "/order/info/update", orderIdDeleteRequest, callBack, tag);
    }


    /**
     * 取消订单
     *
     * @param orderIdRequest
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState changeOrderStatus(OrderIdRequest orderIdRequest, IAsyncEmptyCallback callBack, Object tag) {
        // Posts the OrderIdRequest to /order/info/change_status with no decoded result. Success or
        // failure reaches the caller only through the IAsyncEmptyCallback.
        return apiPostRequest(baseUrl + "/order/info/change_status", orderIdRequest, callBack, tag);
    }


    /**
     * 延长收货
     *
     * @param orderIdRequest
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState delayLogistics(OrderIdRequest orderIdRequest, IAsyncEmptyCallback callBack, Object tag) {
        // No body is sent: this POST overload takes only URL, callback and tag, and the order id
        // travels solely in the path. For example, id 31 posts to /order/logistics/delay/31.
        return apiPostRequest(baseUrl + "/order/logistics/delay/" + orderIdRequest.getOrderId(), callBack, tag);
    }


    /**
     * 地址删除
     *
     * @param addressMangersRequest
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState deleteAddress(AddressMangersRequest addressMangersRequest, IAsyncEmptyCallback callBack, Object tag) {
        // Posts the full AddressMangersRequest, the same class saveAddress sends. Any field the
        // server needs to pick the address must therefore be set on that object.
        return apiPostRequest(baseUrl + "/account/address/del", addressMangersRequest, callBack, tag);
    }


    /**
     * 清空浏览记录
     *
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState deleteAllViewRecords(IAsyncEmptyCallback callBack, Object tag) {
        // A GET with no payload and no response type. The clearing action is signalled to the
        // caller only through the empty callback.
        return apiGetRequest(baseUrl + "/product/view_record/delete_all", callBack, tag);
    }


    public IAsyncRequestState getOrderDetail(OrdersRequest orderIdRequest, IAsyncResultCallback<OrderDetailResponse> callBack, Object tag) {
        Type responseType = new TypeToken<OrderDetailResponse>() {
        }.getType();
        // Follows the same pattern as getRefundDetail. The id from getOrderid goes into the path,
        // and the whole OrdersRequest is passed with the GET as well.
        return apiGetRequest(responseType,baseUrl + "/order/info/" + orderIdRequest.getOrderid(), orderIdRequest, callBack, tag);
    }


    /**
     * 正常物流
     *
     * @param logisDetailRequest
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState getOrderLogistics(LogisDetailRequest logisDetailRequest, IAsyncResultCallback<LogisDetailResponse> callBack, Object tag) {
        Type responseType = new TypeToken<LogisDetailResponse>() {
        }.getType();
        // The ORDER_INFO segment selects tracking for a normal order, and getRefundLogistics
        // builds the same path with ORDER_REFUND instead. Both append getOrderNumber, so for
        // example number 1001 gives /order/logistics/ORDER_INFO/1001.
        return apiGetRequest(responseType,baseUrl + "/order/logistics/ORDER_INFO/" + logisDetailRequest.getOrderNumber(), logisDetailRequest, callBack, tag);
    }


    /**
     * 退货物流
     *
     * @param logisDetailRequest
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState getRefundLogistics(LogisDetailRequest logisDetailRequest, IAsyncResultCallback<LogisDetailResponse> callBack, Object tag) {
        Type responseType = new TypeToken<LogisDetailResponse>() {
        }.getType();
        // Same request and response classes as getOrderLogistics; only the ORDER_REFUND segment
        // differs, for example /order/logistics/ORDER_REFUND/1001.
        return apiGetRequest(responseType,baseUrl + "/order/logistics/ORDER_REFUND/" + logisDetailRequest.getOrderNumber(), logisDetailRequest, callBack, tag);
    }


    /**
     * 获取区域店铺详情
     *
     * @param request
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState getAreaShopDetail(AreaShopDeatailRequest request, IAsyncResultCallback<AreaShopDetailResponse> callBack, Object tag) {
        Type responseType = new TypeToken<AreaShopDetailResponse>() {
        }.getType();
        // Appends the district id from the request, for example id 5 gives
        // /district/special_district/5, and decodes a single detail object. searchAreaShops calls
        // the same path without an id and expects a list instead.
        return apiGetRequest(responseType,baseUrl + "/district/special_district/" + request.getId(), request, callBack, tag);
    }


    /**
     * 家乡特产列表
     *
     * @param request
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState getHometownList(VolunteerActiveListRequest request, IAsyncResultCallback<VolunteerHomeDataResponse> callBack, Object tag) {
        // Decoded straight into VolunteerHomeDataResponse.class; the VolunteerActiveListRequest
        // carries every parameter, because the path is fixed.
        return apiGetRequest(VolunteerHomeDataResponse.class, baseUrl + "/hometown/list", request, callBack, tag);
    }


    /**
     * 家乡宣讲筛选列表
     *
     * @param request
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState getHometownDetail(VolunteerActiveDetailRequest request, IAsyncResultCallback<VolunteerDetailResponse> callBack, Object tag) {
        // getMeansDetail uses the same /hometown/detail path with MeansDetealRequest and decodes
        // MeansDetealResponse. Each class pair must match what this one endpoint returns for that
        // request.
        return apiGetRequest(VolunteerDetailResponse.class, baseUrl + "/hometown/detail", request, callBack, tag);
    }

    /**
     * 下单
     *
     * @param request
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState buildWelfareOrder(WelfareSubmitOrderRequest request,
                                                IAsyncResultCallback<WefareBuildOrderReponse> callBack,
                                                Object tag) {
        // The TypeToken's Type is built inline and passed straight into the POST, which targets
        // secondaryBaseUrl + "welfare/buildOrder". Like the other secondary paths, it has no
        // leading slash.
        return apiPostRequest(new TypeToken<WefareBuildOrderReponse>() {
        }.getType(),  secondaryBaseUrl + "welfare/buildOrder", request, callBack, tag);
    }

    public IAsyncRequestState getVolunteerBanners(VolunteerActiveBannerListRequest request, IAsyncResultCallback<VolunteerActiveBannerResponse> callBack, Object tag) {
        // Shares /common/banner/item with getBanners; only the request and response classes differ
        // between the two methods.
        return apiGetRequest(VolunteerActiveBannerResponse.class, baseUrl + "/common/banner/item", request, callBack, tag);
    }

    /**
     * 关注统计表
     *
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState getHometownCount(IAsyncResultCallback<VolunteerResponse> callBack, Object tag) {
        // No request object is sent, so the counts come from the path alone and are decoded as
        // VolunteerResponse.
        return apiGetRequest(VolunteerResponse.class, baseUrl + "/hometown/count", callBack, tag);
    }

    public IAsyncRequestState getWelfareComments(VolunteerCommentListRequest request,IAsyncResultCallback<VolunCommentListResponse> callBack, Object tag) {
        // This call and the comment, reply, properties and share calls below all go to
        // secondaryBaseUrl rather than baseUrl, with paths lacking a leading slash.
        return apiGetRequest(VolunCommentListResponse.class,secondaryBaseUrl + "welfare/getPageComment", request, callBack, tag);
    }

    public IAsyncRequestState submitWelfareComment(VolunteerSubmitCommentRequest volunteerSubmitCommentRequest, IAsyncResultCallback<VolunteerSubmitCommentResultResponse> callBack, Object tag) {
        // The comment is posted and the reply is decoded into
        // VolunteerSubmitCommentResultResponse.class, which is passed as a Class rather than a
        // TypeToken Type.
        return apiPostRequest(VolunteerSubmitCommentResultResponse.class, secondaryBaseUrl + "welfare/submitComment", volunteerSubmitCommentRequest, callBack, tag);
    }

    public IAsyncRequestState submitWelfareRevert(VolunteerAddRevertRequest volunteerAddRevertRequest, IAsyncResultCallback<VolunteerAddRevertResultResponse> callBack, Object tag) {
        // Replies to a comment use a separate path, welfare/submitRevert, and a separate result
        // class from submitWelfareComment.
        return apiPostRequest(VolunteerAddRevertResultResponse.class, secondaryBaseUrl + "welfare/submitRevert", volunteerAddRevertRequest, callBack, tag);
    }

    /**
     * 参与商品名称
     *
     * @param request
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState getWelfareProperties(VolunteerUserHeadsRequest request, IAsyncResultCallback<VolunteerUserHeadsResponse> callBack, Object tag) {
        // Fetches welfare properties from the secondary base. The VolunteerUserHeadsRequest is the
        // only input, since the path is fixed.
        return apiGetRequest(VolunteerUserHeadsResponse.class,  secondaryBaseUrl + "welfare/getProperties", request, callBack, tag);
    }


    /**
     * 获取分享链接
     *
     * @param request
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState getShareUrl(VolunteerShareRequest request, IAsyncResultCallback<String> callBack, Object tag) {
        // Decoded as a plain String. getCommonShareUrl obtains a share URL from baseUrl by POST
        // instead, so the two share calls use different hosts and methods.
        return apiGetRequest(String.class, secondaryBaseUrl + "welfare/api/share/get", request, callBack, tag);
    }


    /**
     * 登录
     *
     * @param request
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState login(LoginRequest request, IAsyncResultCallback<LoginResponse> callBack, Object tag) {
        // login, register and openUserLogin all decode LoginResponse, so the same result type is
        // returned whichever way the user gets in.
        return apiPostRequest(LoginResponse.class, baseUrl + "/account/login", request, callBack, tag);
    }

    /**
     * 注册
     */
    public IAsyncRequestState register(RegisterRequest registerRequest, IAsyncResultCallback<LoginResponse> loginResponseIAsyncResultCallback, Object tag) {
        // Registration posts to /account/item, the same base path that getUserInfo reads with a
        // trailing user id.
        return apiPostRequest(LoginResponse.class, baseUrl + "/account/item", registerRequest, loginResponseIAsyncResultCallback, tag);
    }


    /**
     * 获取验证码
     *
     * @param request
     * @param callBack
     * @param tag
     * @return
     */

    public IAsyncRequestState getVerifyCode(VerifyCodeRequest request, IAsyncResultCallback<String> callBack, Object tag) {
        // GET whose reply is decoded as a String; the target of the code is taken from the
        // VerifyCodeRequest only.
        return apiGetRequest(String.class, baseUrl + "/common/verify_code", request, callBack, tag);
    }


    /**
     * 获取左侧分类
     *
     * @param request
     * @param callBack
     * @param tag
     * @return
     */

    public IAsyncRequestState getLeftCategories(LeftCategoryRequest request, IAsyncResultCallback<LeftCategoryResponse> callBack, Object tag) {
        // Left categories come from /type/list, while right categories and the shop classification
        // both come from /type/children.
        return apiGetRequest(LeftCategoryResponse.class, baseUrl + "/type/list", request, callBack, tag);
    }


    /**
     * 获取右侧分类
     *
     * @param request
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState getRightCategories(RightCategoryRequest request, IAsyncResultCallback<RightCategoryResponse> callBack, Object tag) {
        // Shares /type/children with getShopClassify, which decodes ShopClassifyListResponse
        // instead of RightCategoryResponse.
        return apiGetRequest(RightCategoryResponse.class, baseUrl + "/type/children", request, callBack, tag);
    }


    /**
     * 主页更多信息
     *
     * @param request
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState getHomeFloors(HomeInfoRequest request, IAsyncResultCallback<HomeInfoResponse> callBack, Object tag) {
        // Home page floors are decoded as HomeInfoResponse. Which floors come back depends on the
        // HomeInfoRequest, since the path is fixed.
        return apiGetRequest(HomeInfoResponse.class, baseUrl + "/floor/item_list", request, callBack, tag);
    }


    /**
     * 主页轮播图
     *
     * @param request
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState getBanners(BannerRequest request, IAsyncResultCallback<BannerResponse> callBack, Object tag) {
        // Same path as getVolunteerBanners, but with BannerRequest and BannerResponse.
        return apiGetRequest(BannerResponse.class, baseUrl + "/common/banner/item", request, callBack, tag);
    }


    /**
     * 获取店铺信息
     *
     * @param shopId
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState getShopInfo(int shopId, IAsyncResultCallback<ShopInfoResponse> callBack, Object tag) {
        // shopId is appended as a number, so for example 42 yields baseUrl + "/shop/item/42". No
        // request object is sent.
        return apiGetRequest(ShopInfoResponse.class, baseUrl + "/shop/item/" + shopId, callBack, tag);
    }


    /**
     * 获取主页图标
     *
     * @param request
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState getHomeIcons(HomeIconRequest request, IAsyncResultCallback<HomeIconResponse> callBack, Object tag) {
        // Icons for the home page are decoded from /common/home_page_icon/list into
        // HomeIconResponse.
        return apiGetRequest(HomeIconResponse.class,baseUrl + "/common/home_page_icon/list", request, callBack, tag);
    }

    /**
     * 获取商品列表
     *
     * @param request
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState searchGoodsList(ShopGoodsListRequest request, IAsyncResultCallback<ShopGoodsListResponse> callBack, Object tag) {
        Type responseType = new TypeToken<ShopGoodsListResponse>() {
        }.getType();
        // Five methods here call /common_product/search: this one, searchGoods, searchGoodsNames,
        // searchShopGoods and getCouponGoods. Each has its own request class and decoded type, so
        // each response class must fit what that request makes the endpoint return.
        return apiGetRequest(responseType,baseUrl + "/common_product/search", request, callBack, tag);
    }


    /**
     * 获取商店分类
     *
     * @param request
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState getShopClassify(ShopGoodsClassifyRequest request, IAsyncResultCallback<ShopClassifyListResponse> callBack, Object tag) {
        Type responseType = new TypeToken<ShopClassifyListResponse>() {
        }.getType();
        // The /type/children path is shared with getRightCategories. Here the reply is decoded
        // through a TypeToken into ShopClassifyListResponse.
        return apiGetRequest(responseType,baseUrl + "/type/children", request, callBack, tag);
    }

    public IAsyncRequestState getFoundList(FoundListRequest request, IAsyncResultCallback<FoundListResponse> callBack, Object tag) {
        // getFoundListStart calls the same /discover/list with the same FoundListRequest class and
        // differs only in the decoded type.
        return apiGetRequest(FoundListResponse.class, baseUrl + "/discover/list", request, callBack, tag);
    }

    public IAsyncRequestState getFoundListStart(FoundListRequest request, IAsyncResultCallback<FoundListStartResponse> callBack, Object tag) {
        // Same URL and request class as getFoundList, but decoded as FoundListStartResponse. The
        // caller picks the shape it expects by picking the method.
        return apiGetRequest(FoundListStartResponse.class, baseUrl + "/discover/list", request, callBack, tag);
    }

    public IAsyncRequestState getFoundEvaluations(EvaluationRequest request, IAsyncResultCallback<FoundEvaluationResponse> callBack, Object tag) {
        // getCountryComments also reads /common/comment/list, but decodes CountryCommentList with
        // a MeansDetealRequest.
        return apiGetRequest(FoundEvaluationResponse.class, baseUrl + "/common/comment/list", request, callBack, tag);
    }


    /**
     * 提交评论
     *
     * @param request
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState submitComment(CommentItemRequest request, IAsyncResultCallback<EvaluationResponse> callBack, Object tag) {
        // postCountryComment posts to the same /common/comment path, but decodes
        // CountryCommentList.ContentBean rather than EvaluationResponse.
        return apiPostRequest(EvaluationResponse.class, baseUrl + "/common/comment", request, callBack, tag);
    }


    /**
     * 获取商品详情
     *
     * @param goodsId
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState getGoodsDetail(int goodsId, IAsyncResultCallback<CommonGoodsDetealResponse> callBack, Object tag) {
        // goodsId goes straight into the path, so for example 7 yields /common_product/item/7. No
        // request object accompanies the GET.
        return apiGetRequest(CommonGoodsDetealResponse.class, baseUrl + "/common_product/item/" + goodsId, callBack, tag);
    }


    /**
     * 获取团购商品信息
     *
     * @param productId
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState getGroupBuyGoods(int productId, IAsyncResultCallback<GroupBuyGoodsResponse> callBack, Object tag) {
        // productId is appended to /group/product/, and the reply is decoded as
        // GroupBuyGoodsResponse.
        return apiGetRequest(GroupBuyGoodsResponse.class, baseUrl + "/group/product/" + productId, callBack, tag);
    }


    /**
     * 获取开团data
     *
     * @param request
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState getOpenGroupList(OpenGroupDataRequest request, IAsyncResultCallback<OpenGroupDataResponse> callBack, Object tag) {
        // Open groups for a product come from /group/concret_list, with parameters taken only from
        // the OpenGroupDataRequest.
        return apiGetRequest(OpenGroupDataResponse.class, baseUrl + "/group/concret_list", request, callBack, tag);
    }


    /**
     * 添加到购物车
     *
     * @param request
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState addToCart(AddGoodsCarRequest request, IAsyncResultCallback<UpdataShorcartReponse> callBack, Object tag) {
        // Posts to /order/cart like updateCart but with an AddGoodsCarRequest. Both decode
        // UpdataShorcartReponse, so code reading the cart reply can handle either call.
        return apiPostRequest(UpdataShorcartReponse.class, baseUrl + "/order/cart", request, callBack, tag);
    }

    /**
     * 获取chat token
     *
     * @param getTokenRequest
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState getChatToken(getTokenRequest getTokenRequest, IAsyncResultCallback<GetTokenResponse> callBack, Object tag) {
        // The getTokenRequest class is named in lower case but used as a type here. Its instance
        // is posted to /chat/token and the reply is decoded as GetTokenResponse.
        return apiPostRequest(GetTokenResponse.class, baseUrl + "/chat/token", getTokenRequest, callBack, tag);
    }


    /**
     * 获取团购列表
     *
     * @param request
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState getGroupList(GroupListRequest request, IAsyncResultCallback<GroupListResponse> callBack, Object tag) {
        // Group product listings come from /group/product_list, distinct from /group/concret_list
        // used by getOpenGroupList.
        return apiGetRequest(GroupListResponse.class, baseUrl + "/group/product_list", request, callBack, tag);
    }


    /**
     * 根据用户获取店铺信息
     *
     * @param userId
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState getShopByUser(int userId, IAsyncResultCallback<GetShopByUserResponse> callBack, Object tag) {
        // Reads the shop for a user via /account/get/shop/{userId}. getChatShop reads
        // /shop/get/user/{userId} and decodes ChatShopResponse instead.
        return apiGetRequest(GetShopByUserResponse.class, baseUrl + "/account/get/shop/" + userId, callBack, tag);
    }


    /**
     * 获取推荐商品
     *
     * @param shopGoodsRequest
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState getRecommendGoods(ShopGoodsRequest shopGoodsRequest, IAsyncResultCallback<List<ShopGoodsResponse>> callBack, Object tag) {
        // The endpoint returns a JSON list, so the generic List type is captured to decode each
        // element as ShopGoodsResponse.
        Type responseType = new TypeToken<List<ShopGoodsResponse>>() {
        }.getType();
        return apiGetRequest(responseType,baseUrl + "/common_product/recommend", shopGoodsRequest, callBack, tag);
    }


    /**
     * 获取商品评价列表
     *
     * @param request
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState getGoodsEvaluations(GoodsEvaluationRequest request, IAsyncResultCallback<GoodsEvaluationResponse> callBack, Object tag) {
        // Goods evaluations come from /order/comment/list, a different path from the
        // /common/comment/list used for found and country comments.
        return apiGetRequest(GoodsEvaluationResponse.class, baseUrl + "/order/comment/list", request, callBack, tag);
    }


    /**
     * 喜欢
     */
    public IAsyncRequestState addLike(AddLikeRequest request, IAsyncResultCallback<Boolean> callBack, Object tag) {
        // Decodes a Boolean. likeCountryComment posts to the same /common/like path with a
        // CountryCommentRequest instead of an AddLikeRequest.
        return apiPostRequest(Boolean.class, baseUrl + "/common/like", request, callBack, tag);
    }


    /**
     * 收藏喜欢
     */
    public IAsyncRequestState addCollect(AddCollectRequest request, IAsyncResultCallback<Boolean> callBack, Object tag) {
        // addShopCollect posts to this same /common/collect path with a ShopCollectRequest, and
        // both return a Boolean.
        return apiPostRequest(Boolean.class, baseUrl + "/common/collect", request, callBack, tag);
    }


    /**
     * 获取配置
     *
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState getConfig(IAsyncResultCallback<ConfigResponse> callBack, Object tag) {
        // Configuration is fetched with no request object, so the same path is always requested.
        return apiGetRequest(ConfigResponse.class, baseUrl + "/common/config", callBack, tag);
    }

    /**
     * 获取收藏列表
     */
    public IAsyncRequestState getCollectList(GetCollectRequest request, IAsyncResultCallback<GetCollectResponse> callBack, Object tag) {
        // getShopCollectList reads the same /common/collect/list with the same GetCollectRequest
        // class, decoding ShopCollectResponse instead.
        return apiGetRequest(GetCollectResponse.class, baseUrl + "/common/collect/list", request, callBack, tag);
    }

    /**
     * Same path and request class as getCollectList. Only the decoded ShopCollectResponse differs,
     * so the request's contents must select the matching list.
     */
    public IAsyncRequestState getShopCollectList(GetCollectRequest request, IAsyncResultCallback<ShopCollectResponse> callBack, Object tag) {
        return apiGetRequest(ShopCollectResponse.class, baseUrl + "/common/collect/list", request, callBack, tag);
    }

    /**
     * 删除收藏列表
     */
    public IAsyncRequestState deleteCollect(CollectDeleteRequest request, IAsyncEmptyCallback callBack, Object tag) {
        // Posts the CollectDeleteRequest with no decoded result. Completion is signalled only
        // through the empty callback.
        return apiPostRequest(baseUrl + "/common/collect/delete", request, callBack, tag);
    }

    /**
     * 获取足迹列表
     */
    public IAsyncRequestState getFootprints(FootRequest request, IAsyncResultCallback<FootReponse> callBack, Object tag) {
        // Footprints are read from /product/view_record/list. deleteAllViewRecords clears the same
        // records through /product/view_record/delete_all.
        return apiGetRequest(FootReponse.class, baseUrl + "/product/view_record/list", request, callBack, tag);
    }

    /**
     * 搜索商品
     */
    public IAsyncRequestState searchGoods(SearchRequest request, IAsyncResultCallback<SearchResponse> callBack, Object tag) {
        // Same path as searchGoodsList, called here through a Class rather than a TypeToken and
        // with SearchRequest and SearchResponse.
        return apiGetRequest(SearchResponse.class, baseUrl + "/common_product/search", request, callBack, tag);
    }

    /**
     * Shares SearchRequest and the search path with searchGoods, but decodes SearchNameResponse.
     * Swapping these two methods would decode the reply into the wrong class.
     */
    public IAsyncRequestState searchGoodsNames(SearchRequest request, IAsyncResultCallback<SearchNameResponse> callBack, Object tag) {
        return apiGetRequest(SearchNameResponse.class, baseUrl + "/common_product/search", request, callBack, tag);
    }

    /**
     * Takes a ShopGoodSearchRequest but decodes the same SearchResponse as searchGoods on the same
     * path.
     */
    public IAsyncRequestState searchShopGoods(ShopGoodSearchRequest request, IAsyncResultCallback<SearchResponse> callBack, Object tag) {
        return apiGetRequest(SearchResponse.class, baseUrl + "/common_product/search", request, callBack, tag);
    }

    /**
     * Uses the ShopGoodSearchRequest class that searchShopGoods sends, but against
     * /district/special_district, decoding a captured List of SearchAreaShopResponse.
     */
    public IAsyncRequestState searchAreaShops(ShopGoodSearchRequest request, IAsyncResultCallback<List<SearchAreaShopResponse>> callBack, Object tag) {
        Type responseType = new TypeToken<List<SearchAreaShopResponse>>() {
        }.getType();
        return apiGetRequest(responseType, baseUrl + "/district/special_district", request, callBack, tag);
    }


    /**
     * ossPath is appended without any escaping in this method. A value containing a slash
     * therefore adds path segments; for example, img gives /common/oss_auth/img.
     */
    public IAsyncRequestState getOssAuth(String ossPath, IAsyncResultCallback<OssFileResponse> callBack, Object tag) {
        return apiGetRequest(OssFileResponse.class, baseUrl + "/common/oss_auth/" + ossPath, callBack, tag);
    }

    /**
     * 订单评论
     */
    public IAsyncRequestState submitOrderComment(List<OrderJudgeRequest> orderJudgeRequest, IAsyncEmptyCallback callBack, Object tag) {
        // The body is a whole List of OrderJudgeRequest, so several judgements go in one POST. The
        // list is passed on without checks, so an empty list still issues the request.
        return apiPostRequest(baseUrl + "/order/comment", orderJudgeRequest, callBack, tag);
    }

    public IAsyncRequestState getMeansDetail(MeansDetealRequest request, IAsyncResultCallback<MeansDetealResponse> callBack, Object tag) {
        // Hits the same /hometown/detail path as getHometownDetail, but with MeansDetealRequest
        // and MeansDetealResponse.
        return apiGetRequest(MeansDetealResponse.class, baseUrl + "/hometown/detail", request, callBack, tag);
    }

    public IAsyncRequestState postCountryComment(CountryCommentRequest request, IAsyncResultCallback<CountryCommentList.ContentBean> callBack, Object tag) {
        // Posts to /common/comment like submitComment, and decodes the reply as
        // CountryCommentList.ContentBean.
        return apiPostRequest(CountryCommentList.ContentBean.class, baseUrl + "/common/comment", request, callBack, tag);
    }

    public IAsyncRequestState likeCountryComment(CountryCommentRequest request, IAsyncResultCallback<Boolean> callBack, Object tag) {
        // Same /common/like path and Boolean result as addLike, but sends a CountryCommentRequest.
        return apiPostRequest(Boolean.class, baseUrl + "/common/like", request, callBack, tag);
    }


    public IAsyncRequestState getCountryComments(MeansDetealRequest request, IAsyncResultCallback<CountryCommentList> callBack, Object tag) {
        // Same path as getFoundEvaluations; this call sends a MeansDetealRequest and decodes
        // CountryCommentList.
        return apiGetRequest(CountryCommentList.class, baseUrl + "/common/comment/list", request, callBack, tag);
    }

    public IAsyncRequestState openUserLogin(ThreeMethrodRequest request, IAsyncResultCallback<LoginResponse> callBack, Object tag) {
        // Posts a ThreeMethrodRequest and returns the same LoginResponse type as login and
        // register.
        return apiPostRequest(LoginResponse.class, baseUrl + "/account/open_user_login", request, callBack, tag);
    }

    public IAsyncRequestState checkOpenUser(String openId, IAsyncResultCallback<Boolean> callBack, Object tag) {
        // openId is appended to the path as given, and the answer is decoded as a Boolean.
        return apiGetRequest(Boolean.class, baseUrl + "/account/open_user/check/" + openId, callBack, tag);
    }

    public IAsyncRequestState checkAccount(String account, IAsyncResultCallback<Boolean> callBack, Object tag) {
        // account goes into the path unescaped, like the other string-id calls, and the reply is
        // decoded as a Boolean.
        return apiGetRequest(Boolean.class, baseUrl + "/account/check/" + account, callBack, tag);
    }

    public IAsyncRequestState addShopCollect(ShopCollectRequest request, IAsyncResultCallback<Boolean> callBack, Object tag) {
        // Shares /common/collect with addCollect but sends a ShopCollectRequest.
        return apiPostRequest(Boolean.class, baseUrl + "/common/collect", request, callBack, tag);
    }

    public IAsyncRequestState refreshToken(RefreshTokenRequest request, IAsyncResultCallback<RefreshTokenResponse> callBack, Object tag) {
        // Posts the RefreshTokenRequest to /account/refresh_token and decodes
        // RefreshTokenResponse.
        return apiPostRequest(RefreshTokenResponse.class, baseUrl + "/account/refresh_token", request, callBack, tag);
    }

    public IAsyncRequestState getRechargeList(IAsyncResultCallback<List<Double>> callBack, Object tag) {
        // A list of boxed Doubles needs the captured generic type; without it the element type
        // would be lost at runtime.
        Type responseType = new TypeToken<List<Double>>() {
        }.getType();
        return apiGetRequest(responseType, baseUrl + "/order/recharge_list", callBack, tag);
    }

    public IAsyncRequestState getPhoneOrigin(String phone, IAsyncResultCallback<String> callBack, Object tag) {
        // phone is appended directly to the path, for example a number string s yields
        // /order/phone_origin/ followed by s, and the reply is decoded as a String.
        return apiGetRequest(String.class, baseUrl + "/order/phone_origin/" + phone, callBack, tag);
    }

    public IAsyncRequestState rechargePhone(PhoneRechangeRequest request, IAsyncResultCallback<OrderPayApplyResponse> callBack, Object tag) {
        // The recharge order returns the same OrderPayApplyResponse as requestOrderPay.
        return apiPostRequest(OrderPayApplyResponse.class, baseUrl + "/order/recharge", request, callBack, tag);
    }

    public IAsyncRequestState getZezoCurrent(UserIdRequest request, IAsyncResultCallback<ZezoBuyCurrentityResponse> callBack, Object tag) {
        // Passes the UserIdRequest with the GET to /zero/item/current and decodes
        // ZezoBuyCurrentityResponse.
        return apiGetRequest(ZezoBuyCurrentityResponse.class, baseUrl + "/zero/item/current", request, callBack, tag);
    }

    public IAsyncRequestState createZezo(SendZezoRequest request, IAsyncResultCallback<Integer> callBack, Object tag) {
        // The result of /zero/create is decoded as a boxed Integer.
        return apiPostRequest(Integer.class, baseUrl + "/zero/create", request, callBack, tag);
    }

    public IAsyncRequestState getMyZezoList(MeZezoRequest request, IAsyncResultCallback<MeZezoResponse> callBack, Object tag) {
        // Lists entries from /zero/item/concret/list using the MeZezoRequest as parameters.
        return apiGetRequest(MeZezoResponse.class, baseUrl + "/zero/item/concret/list", request, callBack, tag);
    }

    public IAsyncRequestState getZezoDetail(int zezoId, IAsyncResultCallback<FreeDetealResponse> callBack, Object tag) {
        // zezoId is appended as a number, for example 3 yields /zero/concret/3, and no request
        // object is sent.
        return apiGetRequest(FreeDetealResponse.class, baseUrl + "/zero/concret/" + zezoId, callBack, tag);
    }

    public IAsyncRequestState getZezoAccountList(FreeDetealRequest request, IAsyncResultCallback<ZezoZGListResponse> callBack, Object tag) {
        // Uses FreeDetealRequest with /zero/concret/account/list and decodes ZezoZGListResponse.
        return apiGetRequest(ZezoZGListResponse.class, baseUrl + "/zero/concret/account/list", request, callBack, tag);
    }

    public IAsyncRequestState getZezoPriceTemplates(IAsyncResultCallback<ZezoPriceTempLateResponse> callBack, Object tag) {
        // Templates are fetched with no request object from /zero/price_template/list.
        return apiGetRequest(ZezoPriceTempLateResponse.class, baseUrl + "/zero/price_template/list", callBack, tag);
    }

    public IAsyncRequestState getUserInfo(int userId, IAsyncResultCallback<UserInfoResponse> callBack, Object tag) {
        // userId is appended to /account/item/, the same base path register posts to, for example
        // 12 yields /account/item/12.
        return apiGetRequest(UserInfoResponse.class, baseUrl + "/account/item/" + userId, callBack, tag);
    }

    public IAsyncRequestState getUserCount(IAsyncResultCallback<UserCountResponse> callBack, Object tag) {
        // No request and no id: the counts come from /account/get/count alone.
        return apiGetRequest(UserCountResponse.class, baseUrl + "/account/get/count", callBack, tag);
    }

    public IAsyncRequestState updateUserInfo(ModiFyInfoMationRequest request, IAsyncEmptyCallback callBack, Object tag) {
        // Posts the ModiFyInfoMationRequest with no decoded result; completion is signalled
        // through the empty callback.
        return apiPostRequest(baseUrl + "/account/item/update", request, callBack, tag);
    }

    public IAsyncRequestState resetPassword(FindPasswordRequest request, IAsyncEmptyCallback callBack, Object tag) {
        // Takes a FindPasswordRequest, a class imported from the response package, and posts it to
        // /account/password/reset.
        return apiPostRequest(baseUrl + "/account/password/reset", request, callBack, tag);
    }

    public IAsyncRequestState getChatShop(int userId, IAsyncResultCallback<ChatShopResponse> callBack, Object tag) {
        // Reads /shop/get/user/{userId} and decodes ChatShopResponse, while getShopByUser reads
        // /account/get/shop/{userId}.
        return apiGetRequest(ChatShopResponse.class, baseUrl + "/shop/get/user/" + userId, callBack, tag);
    }

    public IAsyncRequestState getCommonShareUrl(CommonShareRequest request, IAsyncResultCallback<String> callBack, Object tag) {
        // Share links on baseUrl are obtained by POST and decoded as a String, unlike getShareUrl,
        // which uses GET on secondaryBaseUrl.
        return apiPostRequest(String.class, baseUrl + "/common/share/url", request, callBack, tag);
    }


    /**
     * YNW登录
     *
     * @param loginRequest
     * @param loginResponseIAsyncResultCallback
     * @param tag
     * @return
     */
    public IAsyncRequestState ynwLogin(YnwLoginRequest loginRequest, IAsyncResultCallback<YnwLoginResponse> loginResponseIAsyncResultCallback, Object tag) {
        // The only call that uses apiPostRequestYNW and ynwBaseUrl. The base URL is used exactly
        // as it stands, with no path appended.
        return apiPostRequestYNW(YnwLoginResponse.class, ynwBaseUrl, loginRequest, loginResponseIAsyncResultCallback, tag);
    }


    /**
     * 获取优惠券
     *
     * @param request
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState getCoupons(CouponsRequest request, IAsyncResultCallback<CouponsResponse> callBack, Object tag) {
        Type responseType = new TypeToken<CouponsResponse>() {
        }.getType();
        // Shares /coupon/list with getShopCoupons. This call passes a TypeToken Type and a
        // CouponsRequest, while that one passes the Class and a CheckShopCouponsRequest.
        return apiGetRequest(responseType,baseUrl + "/coupon/list", request, callBack, tag);
    }


    /**
     * 获取我的优惠券列表
     *
     * @param request
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState getUserCoupons(UserCouponsRequest request, IAsyncResultCallback<UserCouponsResponse> callBack, Object tag) {
        Type responseType = new TypeToken<UserCouponsResponse>() {
        }.getType();
        // getUserHeadCoupons reads the same /coupon/account/list and decodes the same
        // UserCouponsResponse with a different request class.
        return apiGetRequest(responseType,baseUrl + "/coupon/account/list", request, callBack, tag);
    }

    /**
     * 获取我的优惠券列表
     *
     * @param request
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState getUserHeadCoupons(UserHeadCouponsRequest request, IAsyncResultCallback<UserCouponsResponse> callBack, Object tag) {
        Type responseType = new TypeToken<UserCouponsResponse>() {
        }.getType();
        // Same path and result as getUserCoupons; only UserHeadCouponsRequest differs, so its
        // fields alone shape the list returned.
        return apiGetRequest(responseType,baseUrl + "/coupon/account/list", request, callBack, tag);
    }


    /**
     * 领取优惠券
     *
     * @param request
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState gainCoupon(GetCouponsRequest request, IAsyncEmptyCallback callBack, Object tag) {
        // Gaining a coupon posts the GetCouponsRequest with no decoded result; completion reaches
        // the caller only through the empty callback.
        return apiPostRequest(baseUrl + "/coupon/item_gain", request, callBack, tag);
    }


    /**
     * 获取店铺的优惠券商品
     *
     * @param request
     * @param callBack
     * @param tag
     * @return
     */
    public IAsyncRequestState getCouponGoods(GetCouponGoodsRequest request, IAsyncResultCallback<GetCouponGoodsResponse> callBack, Object tag) {
        // Goods for a coupon come from the shared /common_product/search path, distinguished from
        // the other search calls only by GetCouponGoodsRequest and GetCouponGoodsResponse.
        return apiGetRequest(GetCouponGoodsResponse.class, baseUrl + "/common_product/search", request, callBack, tag);

    }


    /**
     * 检测店铺是否有优惠卷
     */

    public IAsyncRequestState getShopCoupons(CheckShopCouponsRequest request, IAsyncResultCallback<CouponsResponse> callBack, Object tag) {
        // Decodes the same CouponsResponse from the same /coupon/list path as getCoupons, so the
        // reply can be read with the same type whichever method made the call.
        return apiGetRequest(CouponsResponse.class, baseUrl + "/coupon/list", request, callBack, tag);
    }
}

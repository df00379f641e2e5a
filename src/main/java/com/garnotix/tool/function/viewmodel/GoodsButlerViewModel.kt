/*
 * Exposes three read-only lists to observers: goods items, usage tips and save-money strategies,
 * each backed by a private MutableLiveData. Every loader launches a coroutine in viewModelScope on
 * Dispatchers.IO. There it reads the full list from GoodsButlerDataProvider, may filter it, and
 * posts the result. Filtering and searching for one list write to the same LiveData, so the latest
 * posted result replaces the earlier view. Calls run in separate coroutines, so overlapping calls
 * have no guaranteed order of arrival.
 */
package com.garnotix.tool.function.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garnotix.tool.function.bean.DifficultyLevel
import com.garnotix.tool.function.bean.GoodsButlerDataProvider
import com.garnotix.tool.function.bean.GoodsCategory
import com.garnotix.tool.function.bean.GoodsItem
import com.garnotix.tool.function.bean.SaveCategory
import com.garnotix.tool.function.bean.SaveMoneyStrategy
import com.garnotix.tool.function.bean.UsageTip
import com.vzan.lib_base.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 日用品管家ViewModel
 */
class GoodsButlerViewModel : BaseViewModel() {
    
    /**
     * 物品列表LiveData
     */
    private val _goodsItems = MutableLiveData<List<GoodsItem>>()
    val goodsItems: LiveData<List<GoodsItem>> = _goodsItems
    
    /**
     * 使用技巧列表LiveData
     */
    private val _usageTips = MutableLiveData<List<UsageTip>>()
    val usageTips: LiveData<List<UsageTip>> = _usageTips
    
    /**
     * 省钱攻略LiveData
     */
    private val _saveMoneyStrategies = MutableLiveData<List<SaveMoneyStrategy>>()
    val saveMoneyStrategies: LiveData<List<SaveMoneyStrategy>> = _saveMoneyStrategies
    
    /**
     * Starts all three loads at construction, so observers get data without calling anything
     * first; the three results may arrive in any order.
     */
    init {
        loadAllGoodsItems()
        loadAllUsageTips()
        loadAllSaveMoneyStrategies()
    }
    
    /**
     * 加载所有物品
     */
    fun loadAllGoodsItems() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs on an IO thread, where setValue is not allowed.
            _goodsItems.postValue(GoodsButlerDataProvider.getAllGoodsItems())
        }
    }
    
    /**
     * 加载所有省钱攻略
     */
    fun loadAllSaveMoneyStrategies() {
        viewModelScope.launch(Dispatchers.IO) {
            _saveMoneyStrategies.postValue(GoodsButlerDataProvider.getAllSaveMoneyStrategies())
        }
    }
    
    /**
     * 加载所有使用技巧
     */
    fun loadAllUsageTips() {
        viewModelScope.launch(Dispatchers.IO) {
            _usageTips.postValue(GoodsButlerDataProvider.getAllUsageTips())
        }
    }
    
    /**
     * 按分类加载物品
     */
    fun loadGoodsItemsByCategory(category: GoodsCategory) {
        viewModelScope.launch(Dispatchers.IO) {
            // Compares categories by equality; a category with no items posts an empty list rather
            // than keeping the previous one.
            _goodsItems.postValue(GoodsButlerDataProvider.getAllGoodsItems().filter { it.category == category })
        }
    }
    
    /**
     * 按分类加载省钱攻略
     */
    fun loadSaveMoneyByCategory(category: SaveCategory) {
        viewModelScope.launch(Dispatchers.IO) {
            _saveMoneyStrategies.postValue(GoodsButlerDataProvider.getAllSaveMoneyStrategies().filter { it.category == category })
        }
    }
    
    /**
     * 按难度加载使用技巧
     */
    fun loadUsageTipsByDifficulty(difficulty: DifficultyLevel) {
        viewModelScope.launch(Dispatchers.IO) {
            // Replaces whatever tip list was shown before, including search results, since filters
            // are not combined.
            _usageTips.postValue(GoodsButlerDataProvider.getAllUsageTips().filter { it.difficulty == difficulty })
        }
    }
    
    /**
     * 搜索物品
     */
    fun searchGoodsItems(query: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val allItems = GoodsButlerDataProvider.getAllGoodsItems()
            // An item is kept if its name, description or any tag contains the query, ignoring
            // case; for example "Soap" matches a tag "hand soap". An empty query matches every
            // item, so it posts the full list.
            val filteredItems = allItems.filter { item ->
                item.name.contains(query, ignoreCase = true) ||
                item.description.contains(query, ignoreCase = true) ||
                item.tags.any { it.contains(query, ignoreCase = true) }
            }
            _goodsItems.postValue(filteredItems)
        }
    }
    
    /**
     * 搜索省钱攻略
     */
    fun searchSaveMoney(query: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val allStrategies = GoodsButlerDataProvider.getAllSaveMoneyStrategies()
            // Only title and content are searched, and the result discards any earlier category
            // filter.
            val filteredStrategies = allStrategies.filter { strategy ->
                strategy.title.contains(query, ignoreCase = true) ||
                strategy.content.contains(query, ignoreCase = true)
            }
            _saveMoneyStrategies.postValue(filteredStrategies)
        }
    }
    
    /**
     * 搜索使用技巧
     */
    fun searchUsageTips(query: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val allTips = GoodsButlerDataProvider.getAllUsageTips()
            // Only title and notes are searched, so this search discards any earlier difficulty
            // filter.
            val filteredTips = allTips.filter { tip ->
                tip.title.contains(query, ignoreCase = true) ||
                tip.notes.contains(query, ignoreCase = true)
            }
            _usageTips.postValue(filteredTips)
        }
    }
}
